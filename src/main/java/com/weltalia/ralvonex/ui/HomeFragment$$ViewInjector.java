package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class HomeFragment$$ViewInjector<T extends HomeFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493464, "field 'toolbarLocationTv'");
    target.toolbarLocationTv = finder.castView(view, 2131493464, "field 'toolbarLocationTv'");
    view = finder.findRequiredView(source, 2131493465, "field 'toolbarFilterIb'");
    target.toolbarFilterIb = finder.castView(view, 2131493465, "field 'toolbarFilterIb'");
    view = finder.findRequiredView(source, 2131493060, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131493060, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131493059, "field 'mSlidingTabLayout'");
    target.mSlidingTabLayout = finder.castView(view, 2131493059, "field 'mSlidingTabLayout'");
  }

  @Override public void reset(T target) {
    target.toolbarLocationTv = null;
    target.toolbarFilterIb = null;
    target.mViewPager = null;
    target.mSlidingTabLayout = null;
  }
}
