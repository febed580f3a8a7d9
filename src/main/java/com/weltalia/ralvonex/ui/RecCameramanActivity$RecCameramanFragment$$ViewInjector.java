/*
 * Binds the three views that RecCameramanFragment declares with @InjectView onto its fields from
 * an inflated layout, and clears them again. Each lookup uses findRequiredView, so inject fails
 * with the quoted field name if an id is missing. Call inject once the layout exists; reset nulls
 * the same fields.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class RecCameramanActivity$RecCameramanFragment$$ViewInjector<T extends RecCameramanActivity$RecCameramanFragment> implements Injector<T>  {

  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, R.id.user_list, "field 'mUserList'");
    target.mUserList = finder.castView(view, R.id.user_list, "field 'mUserList'");
    // The empty-state text uses the platform id android.R.id.empty, not an app id, so the layout
    // must declare that exact id.
    view = finder.findRequiredView(source, android.R.id.empty, "field 'mEmptyTv'");
    target.mEmptyTv = finder.castView(view, android.R.id.empty, "field 'mEmptyTv'");
  }

  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.mUserList = null;
    target.mEmptyTv = null;
  }

}
