/*
 * Finds the six views of an order grid cell by id, casts each one to the type of the matching
 * OrderGridAdapter$ViewHolder field, and stores it there; reset sets the same six fields back to
 * null.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.weltalia.ralvonex.R;

public class OrderGridAdapter$ViewHolder$$ViewInjector<T extends OrderGridAdapter$ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a missing id stops injection with the quoted field name in the
    // message. castView also checks the field type; for example, publish_img_biv must be a
    // BezelImageView.
    view = finder.findRequiredView(source, R.id.order_image_ri, "field 'orderImageRi'");
    target.orderImageRi = finder.castView(view, R.id.order_image_ri, "field 'orderImageRi'");
    view = finder.findRequiredView(source, R.id.order_pay_desc_tv, "field 'orderPayDescTv'");
    target.orderPayDescTv = finder.castView(view, R.id.order_pay_desc_tv, "field 'orderPayDescTv'");
    view = finder.findRequiredView(source, R.id.publish_img_biv, "field 'publishImgBiv'");
    target.publishImgBiv = finder.castView(view, R.id.publish_img_biv, "field 'publishImgBiv'");
    view = finder.findRequiredView(source, R.id.order_theme_tv, "field 'orderThemeTv'");
    target.orderThemeTv = finder.castView(view, R.id.order_theme_tv, "field 'orderThemeTv'");
    view = finder.findRequiredView(source, R.id.order_time_tv, "field 'orderTimeTv'");
    target.orderTimeTv = finder.castView(view, R.id.order_time_tv, "field 'orderTimeTv'");
    view = finder.findRequiredView(source, R.id.order_location_tv, "field 'orderLocationTv'");
    target.orderLocationTv = finder.castView(view, R.id.order_location_tv, "field 'orderLocationTv'");
  }

  /**
   * Clears exactly the fields that inject set, so the holder keeps no view references afterwards.
   */
  @Override public void reset(T target) {
    target.orderImageRi = null;
    target.orderPayDescTv = null;
    target.publishImgBiv = null;
    target.orderThemeTv = null;
    target.orderTimeTv = null;
    target.orderLocationTv = null;
  }
}
