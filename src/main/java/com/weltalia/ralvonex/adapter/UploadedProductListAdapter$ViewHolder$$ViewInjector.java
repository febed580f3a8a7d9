/*
 * Wires three views of an UploadedProductListAdapter$ViewHolder. inject finds each id in the
 * source and casts the view into productCoverFiv, productTitleTv and pPublisherTv in turn. reset
 * sets those same three fields to null.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class UploadedProductListAdapter$ViewHolder$$ViewInjector<T extends UploadedProductListAdapter$ViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // The id product_cover_iv differs from the field name productCoverFiv. The quoted text names
    // the field in the error ButterKnife raises when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.product_cover_iv, "field 'productCoverFiv'");
    target.productCoverFiv = finder.castView(view, R.id.product_cover_iv, "field 'productCoverFiv'");
    view = finder.findRequiredView(source, R.id.productTitleTv, "field 'productTitleTv'");
    target.productTitleTv = finder.castView(view, R.id.productTitleTv, "field 'productTitleTv'");
    view = finder.findRequiredView(source, R.id.pPublisherTv, "field 'pPublisherTv'");
    target.pPublisherTv = finder.castView(view, R.id.pPublisherTv, "field 'pPublisherTv'");
  }

  @Override public void reset(T target) {
    target.productCoverFiv = null;
    target.productTitleTv = null;
    target.pPublisherTv = null;
  }
}
