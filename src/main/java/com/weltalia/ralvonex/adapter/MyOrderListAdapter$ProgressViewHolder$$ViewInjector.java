/*
 * Binds the progressBar field of a MyOrderListAdapter$ProgressViewHolder to its view on inject,
 * and sets it back to null on reset.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.weltalia.ralvonex.R;

public class MyOrderListAdapter$ProgressViewHolder$$ViewInjector<T extends MyOrderListAdapter$ProgressViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // The view is required, so inject fails with the quoted field name if the row layout has no
    // R.id.progressBar.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  @Override public void reset(T target) {
    target.progressBar = null;
  }
}
