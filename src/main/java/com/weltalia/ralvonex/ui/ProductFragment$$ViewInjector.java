/*
 * Binds the three views that ProductFragment declares (the grid, the toolbar label and the
 * progress bar) to its fields by resource id, and clears them again on reset.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.weltalia.ralvonex.R;

public class ProductFragment$$ViewInjector<T extends ProductFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup here is required, so if the inflated layout lacks one of these ids, ButterKnife
   * fails and names the field in its message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_list_rv, "field 'mProductionGrid'");
    target.mProductionGrid = finder.castView(view, R.id.product_list_rv, "field 'mProductionGrid'");
    view = finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  /**
   * Nulling the fields drops the fragment's references to a view tree that is no longer in use.
   */
  @Override public void reset(T target) {
    target.mProductionGrid = null;
    target.toolbarLabelTv = null;
    target.progressBar = null;
  }
}
