/*
 * Fills the card, cover and count fields of a MeProductGridAdapter product cell from the inflated
 * item view. Each view is found by its id (cv, img_product_cover, txt_num) and cast to the field's
 * type, so a missing view or a wrong type stops injection. reset nulls all three fields.
 */
package com.weltalia.ralvonex.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.ui.widget.RoundImageView;

public class MeProductGridAdapter$ViewHolder$$ViewInjector<T extends MeProductGridAdapter$ViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cv, "field 'productItemCv'");
    target.productItemCv = (CardView) finder.castView(view, R.id.cv, "field 'productItemCv'");
    view = finder.findRequiredView(source, R.id.img_product_cover, "field 'productCoverFri'");
    target.productCoverFri = (RoundImageView) finder.castView(view, R.id.img_product_cover, "field 'productCoverFri'");
    view = finder.findRequiredView(source, R.id.txt_num, "field 'productNumTv'");
    target.productNumTv = (TextView) finder.castView(view, R.id.txt_num, "field 'productNumTv'");
  }

  @Override public void reset(T target) {
    target.productItemCv = null;
    target.productCoverFri = null;
    target.productNumTv = null;
  }
}
