/*
 * Fills the four view fields of a LikeProductListAdapter product cell from the inflated item view:
 * cover image, title, publish time and count. Each field is looked up by its id and then cast to
 * the field's declared type, so a missing id or a view of another type fails injection.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.ui.widget.FixedRatioImageView;

public class LikeProductListAdapter$ViewHolder$$ViewInjector<T extends LikeProductListAdapter$ViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_product_cover, "field 'productCoverFiv'");
    target.productCoverFiv = (FixedRatioImageView) finder.castView(view, R.id.img_product_cover, "field 'productCoverFiv'");
    view = finder.findRequiredView(source, R.id.txt_product_title, "field 'productTitleTv'");
    target.productTitleTv = (TextView) finder.castView(view, R.id.txt_product_title, "field 'productTitleTv'");
    view = finder.findRequiredView(source, R.id.p_publish_time, "field 'pPublishTimeTv'");
    target.pPublishTimeTv = (TextView) finder.castView(view, R.id.p_publish_time, "field 'pPublishTimeTv'");
    view = finder.findRequiredView(source, R.id.p_publish_num, "field 'pPublishNumTv'");
    target.pPublishNumTv = (TextView) finder.castView(view, R.id.p_publish_num, "field 'pPublishNumTv'");
  }

  /**
   * Nulls all four fields so the holder no longer references the item's views once injection is
   * undone.
   */
  @Override public void reset(T target) {
    target.productCoverFiv = null;
    target.productTitleTv = null;
    target.pPublishTimeTv = null;
    target.pPublishNumTv = null;
  }
}
