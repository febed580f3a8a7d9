/*
 * Binds the ten annotated view fields of the send fragment to views in its inflated layout, and
 * clears them in reset. The fragment calls ButterKnife.inject in onCreateView, so the buttons, the
 * rotating image and the frame layout are present before onActivityCreated configures them.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class PublishRealTimeSendActivity$PublishRealTimeSendFragment$$ViewInjector<T extends com.weltalia.ralvonex.ui.PublishRealTimeSendActivity$PublishRealTimeSendFragment> implements Injector<T> {
  /**
   * Every view is looked up as required, so an id missing from the layout fails here at injection
   * instead of showing up later as a null field. castView gives each view the field's declared
   * type.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, R.id.background_img_iv, "field 'backgroundImgIv'");
    target.backgroundImgIv = finder.castView(view, R.id.background_img_iv, "field 'backgroundImgIv'");
    view = finder.findRequiredView(source, R.id.blurring_view, "field 'blurringView'");
    target.blurringView = finder.castView(view, R.id.blurring_view, "field 'blurringView'");
    // The id realtime_user_img_civ fills the field userImgCiv, which is a different layout id from
    // the one the publish form uses for its avatar.
    view = finder.findRequiredView(source, R.id.realtime_user_img_civ, "field 'userImgCiv'");
    target.userImgCiv = finder.castView(view, R.id.realtime_user_img_civ, "field 'userImgCiv'");
    view = finder.findRequiredView(source, R.id.realtime_img_iv, "field 'realtimeImgIv'");
    target.realtimeImgIv = finder.castView(view, R.id.realtime_img_iv, "field 'realtimeImgIv'");
    view = finder.findRequiredView(source, R.id.notifi_num_tv, "field 'notifiNumTv'");
    target.notifiNumTv = finder.castView(view, R.id.notifi_num_tv, "field 'notifiNumTv'");
    view = finder.findRequiredView(source, R.id.ten_min_btn, "field 'tenMinBtn'");
    target.tenMinBtn = finder.castView(view, R.id.ten_min_btn, "field 'tenMinBtn'");
    view = finder.findRequiredView(source, R.id.thi_min_btn, "field 'thiMinBtn'");
    target.thiMinBtn = finder.castView(view, R.id.thi_min_btn, "field 'thiMinBtn'");
    view = finder.findRequiredView(source, R.id.six_min_btn, "field 'sixMinBtn'");
    target.sixMinBtn = finder.castView(view, R.id.six_min_btn, "field 'sixMinBtn'");
    view = finder.findRequiredView(source, R.id.realtime_cameraman_fl, "field 'realtimeCameramanFl'");
    target.realtimeCameramanFl = finder.castView(view, R.id.realtime_cameraman_fl, "field 'realtimeCameramanFl'");
  }

  /**
   * Nulls the same ten fields in the order they were bound.
   */
  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.backgroundImgIv = null;
    target.blurringView = null;
    target.userImgCiv = null;
    target.realtimeImgIv = null;
    target.notifiNumTv = null;
    target.tenMinBtn = null;
    target.thiMinBtn = null;
    target.sixMinBtn = null;
    target.realtimeCameramanFl = null;
  }
}
