package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class PersonProductGridActivity$ProductPhotoGridFrg$$ViewInjector<T extends PersonProductGridActivity.ProductPhotoGridFrg> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493466, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, 2131493466, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, 2131493155, "field 'photoGridRv'");
    target.photoGridRv = finder.castView(view, 2131493155, "field 'photoGridRv'");
  }

  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.photoGridRv = null;
  }
}
