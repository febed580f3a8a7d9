/*
 * Binds HomeFragment's four view fields to views in its inflated layout, and clears them again.
 * ButterKnife.inject(this, rootView) in HomeFragment drives inject, and reset releases the same
 * four references.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.weltalia.ralvonex.R;

public class HomeFragment$$ViewInjector<T extends HomeFragment> implements ButterKnife.Injector<T> {
  /**
   * Each field takes a find and then a cast. findRequiredView fails, naming the quoted field, when
   * source lacks the id, and castView turns the view into the field's declared type.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_location, "field 'toolbarLocationTv'");
    target.toolbarLocationTv = finder.castView(view, R.id.toolbar_location, "field 'toolbarLocationTv'");
    view = finder.findRequiredView(source, R.id.toolbar_filer, "field 'toolbarFilterIb'");
    target.toolbarFilterIb = finder.castView(view, R.id.toolbar_filer, "field 'toolbarFilterIb'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'mSlidingTabLayout'");
    target.mSlidingTabLayout = finder.castView(view, R.id.sliding_tabs, "field 'mSlidingTabLayout'");
  }

  /**
   * Nulls exactly the fields that inject set, so the fragment keeps no view references after
   * reset.
   */
  @Override public void reset(T target) {
    target.toolbarLocationTv = null;
    target.toolbarFilterIb = null;
    target.mViewPager = null;
    target.mSlidingTabLayout = null;
  }
}
