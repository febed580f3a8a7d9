package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class PickPictureActivity$PickPictureFragment$$ViewInjector<T extends PickPictureActivity$PickPictureFragment> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493466, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, 2131493466, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, 2131493467, "field 'toolbarSureBtn'");
    target.toolbarSureBtn = finder.castView(view, 2131493467, "field 'toolbarSureBtn'");
    view = finder.findRequiredView(source, 2131493194, "field 'photoGridRv'");
    target.photoGridRv = finder.castView(view, 2131493194, "field 'photoGridRv'");
  }

  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.toolbarSureBtn = null;
    target.photoGridRv = null;
  }
}
