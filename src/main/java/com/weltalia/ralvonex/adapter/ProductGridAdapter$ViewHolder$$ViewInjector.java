/*
 * Binds the descImageIv field of a ProductGridAdapter$ViewHolder to the view with that id in the
 * source, and fails if that view is missing. reset clears the field to null again.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class ProductGridAdapter$ViewHolder$$ViewInjector<T extends ProductGridAdapter$ViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.descImageIv, "field 'descImageIv'");
    target.descImageIv = finder.castView(view, R.id.descImageIv, "field 'descImageIv'");
  }

  @Override public void reset(T target) {
    target.descImageIv = null;
  }
}
