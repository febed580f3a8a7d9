/*
 * Binds HomeNearbyFragment's user list and empty-state text from its layout, and nulls them on
 * reset. The empty view is looked up by the platform id android.R.id.empty rather than an app id.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.weltalia.ralvonex.R;

public class HomeNearbyFragment$$ViewInjector<T extends HomeNearbyFragment> implements ButterKnife.Injector<T> {
  /**
   * Both views are required, so a layout missing either id fails here instead of leaving a null
   * field.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_list, "field 'mUserList'");
    target.mUserList = finder.castView(view, R.id.user_list, "field 'mUserList'");
    view = finder.findRequiredView(source, android.R.id.empty, "field 'mEmptyTv'");
    target.mEmptyTv = finder.castView(view, android.R.id.empty, "field 'mEmptyTv'");
  }

  @Override public void reset(T target) {
    target.mUserList = null;
    target.mEmptyTv = null;
  }
}
