package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class OrderGridAdapter$ViewHolder$$ViewInjector<T extends OrderGridAdapter$ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493363, "field 'orderImageRi'");
    target.orderImageRi = finder.castView(view, 2131493363, "field 'orderImageRi'");
    view = finder.findRequiredView(source, 2131493364, "field 'orderPayDescTv'");
    target.orderPayDescTv = finder.castView(view, 2131493364, "field 'orderPayDescTv'");
    view = finder.findRequiredView(source, 2131493366, "field 'publishImgBiv'");
    target.publishImgBiv = finder.castView(view, 2131493366, "field 'publishImgBiv'");
    view = finder.findRequiredView(source, 2131493367, "field 'orderThemeTv'");
    target.orderThemeTv = finder.castView(view, 2131493367, "field 'orderThemeTv'");
    view = finder.findRequiredView(source, 2131493105, "field 'orderTimeTv'");
    target.orderTimeTv = finder.castView(view, 2131493105, "field 'orderTimeTv'");
    view = finder.findRequiredView(source, 2131493107, "field 'orderLocationTv'");
    target.orderLocationTv = finder.castView(view, 2131493107, "field 'orderLocationTv'");
  }

  @Override public void reset(T target) {
    target.orderImageRi = null;
    target.orderPayDescTv = null;
    target.publishImgBiv = null;
    target.orderThemeTv = null;
    target.orderTimeTv = null;
    target.orderLocationTv = null;
  }
}
