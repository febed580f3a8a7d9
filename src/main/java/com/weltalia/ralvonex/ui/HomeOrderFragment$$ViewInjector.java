/*
 * Binds the order grid and the empty-state text of HomeOrderFragment from an inflated view: inject
 * looks up each required id and casts it into its field, and reset sets both fields back to null.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.weltalia.ralvonex.R;

public class HomeOrderFragment$$ViewInjector<T extends HomeOrderFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_grid, "field 'mOrderGrid'");
    target.mOrderGrid = finder.castView(view, R.id.order_grid, "field 'mOrderGrid'");
    // android.R.id.empty is a platform id, so the layout must declare a view with it for this
    // required lookup to succeed.
    view = finder.findRequiredView(source, android.R.id.empty, "field 'mEmptyTv'");
    target.mEmptyTv = finder.castView(view, android.R.id.empty, "field 'mEmptyTv'");
  }

  @Override public void reset(T target) {
    target.mOrderGrid = null;
    target.mEmptyTv = null;
  }
}
