/*
 * Fills and clears the three view fields of PiMyActivityFragment. inject finds the toolbar label,
 * the pager and the sliding tab strip by id in the source, then casts each one into the target's
 * field. reset sets those same fields back to null. Each lookup is required, so a layout that
 * lacks any of the ids fails during inject.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.weltalia.ralvonex.R;

public class PiMyActivityFragment$$ViewInjector<T extends com.weltalia.ralvonex.ui.PiMyActivityFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'mSlidingTabLayout'");
    target.mSlidingTabLayout = finder.castView(view, R.id.sliding_tabs, "field 'mSlidingTabLayout'");
  }

  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.mViewPager = null;
    target.mSlidingTabLayout = null;
  }
}
