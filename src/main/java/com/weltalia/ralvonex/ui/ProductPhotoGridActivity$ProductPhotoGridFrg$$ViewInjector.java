/*
 * Binds the grid fragment's toolbar label and image RecyclerView to its fields as required views,
 * and nulls both again on reset.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.weltalia.ralvonex.R;

public class ProductPhotoGridActivity$ProductPhotoGridFrg$$ViewInjector<T extends ProductPhotoGridActivity$ProductPhotoGridFrg> implements ButterKnife.Injector<T> {
  /**
   * Both lookups are required, so the layout must contain both ids or injection fails with the
   * field name in the message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, R.id.photo_grid, "field 'photoGridRv'");
    target.photoGridRv = finder.castView(view, R.id.photo_grid, "field 'photoGridRv'");
  }

  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.photoGridRv = null;
  }
}
