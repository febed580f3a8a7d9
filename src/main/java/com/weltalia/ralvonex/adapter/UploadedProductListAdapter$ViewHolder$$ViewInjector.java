package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class UploadedProductListAdapter$ViewHolder$$ViewInjector<T extends UploadedProductListAdapter$ViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493203, "field 'productCoverFiv'");
    target.productCoverFiv = finder.castView(view, 2131493203, "field 'productCoverFiv'");
    view = finder.findRequiredView(source, 2131493205, "field 'productTitleTv'");
    target.productTitleTv = finder.castView(view, 2131493205, "field 'productTitleTv'");
    view = finder.findRequiredView(source, 2131493421, "field 'pPublisherTv'");
    target.pPublisherTv = finder.castView(view, 2131493421, "field 'pPublisherTv'");
  }

  @Override public void reset(T target) {
    target.productCoverFiv = null;
    target.productTitleTv = null;
    target.pPublisherTv = null;
  }
}
