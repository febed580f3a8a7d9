/*
 * Binds the two views of the product photo grid fragment. inject looks up each id in the given
 * source and casts it into the fragment's field, and reset sets both fields to null so the
 * fragment stops holding the views.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.weltalia.ralvonex.R;

public class PersonProductGridActivity$ProductPhotoGridFrg$$ViewInjector<T extends PersonProductGridActivity.ProductPhotoGridFrg> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, R.id.photo_grid_rv, "field 'photoGridRv'");
    target.photoGridRv = finder.castView(view, R.id.photo_grid_rv, "field 'photoGridRv'");
  }

  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.photoGridRv = null;
  }
}
