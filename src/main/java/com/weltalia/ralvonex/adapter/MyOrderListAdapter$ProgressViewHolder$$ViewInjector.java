package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class MyOrderListAdapter$ProgressViewHolder$$ViewInjector<T extends MyOrderListAdapter$ProgressViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493197, "field 'progressBar'");
    target.progressBar = finder.castView(view, 2131493197, "field 'progressBar'");
  }

  @Override public void reset(T target) {
    target.progressBar = null;
  }
}
