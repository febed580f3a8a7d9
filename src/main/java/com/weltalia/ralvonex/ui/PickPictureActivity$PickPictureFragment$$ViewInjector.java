/*
 * Binds the label, the confirm button and the photo grid of
 * PickPictureActivity$PickPictureFragment by id from source, casting each to its field's type;
 * reset nulls all three again. If any of the three is missing from the layout, inject fails
 * instead of leaving a null field.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class PickPictureActivity$PickPictureFragment$$ViewInjector<T extends PickPictureActivity$PickPictureFragment> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, R.id.toolbar_sure_btn, "field 'toolbarSureBtn'");
    target.toolbarSureBtn = finder.castView(view, R.id.toolbar_sure_btn, "field 'toolbarSureBtn'");
    view = finder.findRequiredView(source, R.id.photo_grid, "field 'photoGridRv'");
    target.photoGridRv = finder.castView(view, R.id.photo_grid, "field 'photoGridRv'");
  }

  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.toolbarSureBtn = null;
    target.photoGridRv = null;
  }
}
