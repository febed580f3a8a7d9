package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife;

public class ProductFragment$$ViewInjector<T extends ProductFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493091, "field 'mProductionGrid'");
    target.mProductionGrid = finder.castView(view, 2131493091, "field 'mProductionGrid'");
    view = finder.findRequiredView(source, 2131493466, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, 2131493466, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, 2131493197, "field 'progressBar'");
    target.progressBar = finder.castView(view, 2131493197, "field 'progressBar'");
  }

  @Override public void reset(T target) {
    target.mProductionGrid = null;
    target.toolbarLabelTv = null;
    target.progressBar = null;
  }
}
