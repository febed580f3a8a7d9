package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class PiMyActivityFragment$$ViewInjector<T extends com.weltalia.ralvonex.ui.PiMyActivityFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493466, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, 2131493466, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, 2131493060, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131493060, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131493059, "field 'mSlidingTabLayout'");
    target.mSlidingTabLayout = finder.castView(view, 2131493059, "field 'mSlidingTabLayout'");
  }

  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.mViewPager = null;
    target.mSlidingTabLayout = null;
  }
}
