package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class OrderDetailProductAdapter$ViewHolder$$ViewInjector<T extends OrderDetailProductAdapter$ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493203, "field 'productCoverIv'");
    target.productCoverIv = finder.castView(view, 2131493203, "field 'productCoverIv'");
  }

  @Override public void reset(T target) {
    target.productCoverIv = null;
  }
}
