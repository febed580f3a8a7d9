/*
 * Binds the productCoverIv field of an OrderDetailProductAdapter$ViewHolder to the view with id
 * product_cover_iv, and clears it again in reset.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.weltalia.ralvonex.R;

public class OrderDetailProductAdapter$ViewHolder$$ViewInjector<T extends OrderDetailProductAdapter$ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // A layout without product_cover_iv stops injection with the quoted field name in the message.
    view = finder.findRequiredView(source, R.id.product_cover_iv, "field 'productCoverIv'");
    target.productCoverIv = finder.castView(view, R.id.product_cover_iv, "field 'productCoverIv'");
  }

  @Override public void reset(T target) {
    target.productCoverIv = null;
  }
}
