/*
 * Binds the four publish buttons of a PublishFragment to views found in its layout, and clears
 * them again. inject must run once the layout exists and before the fragment touches the buttons;
 * reset sets every field back to null so the fragment keeps no views afterwards.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class PublishFragment$$ViewInjector<T extends com.weltalia.ralvonex.ui.PublishFragment> implements Injector<T> {
  /**
   * Each lookup is required, so a layout missing any of the four ids fails here instead of leaving
   * a null field; the quoted text names that field in the failure message.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.cameraman_order_btn, "field 'cameramanPOrderBtn'");
    target.cameramanPOrderBtn = finder.castView(view, R.id.cameraman_order_btn, "field 'cameramanPOrderBtn'");
    view = (View) finder.findRequiredView(source, R.id.cameraman_activity_btn, "field 'cameramanPActivityBtn'");
    target.cameramanPActivityBtn = finder.castView(view, R.id.cameraman_activity_btn, "field 'cameramanPActivityBtn'");
    view = (View) finder.findRequiredView(source, R.id.user_order_btn, "field 'userPOrderBtn'");
    target.userPOrderBtn = finder.castView(view, R.id.user_order_btn, "field 'userPOrderBtn'");
    view = (View) finder.findRequiredView(source, R.id.user_real_time_btn, "field 'userPRealTimeBtn'");
    target.userPRealTimeBtn = finder.castView(view, R.id.user_real_time_btn, "field 'userPRealTimeBtn'");
  }

  @Override public void reset(T target) {
    target.cameramanPOrderBtn = null;
    target.cameramanPActivityBtn = null;
    target.userPOrderBtn = null;
    target.userPRealTimeBtn = null;
  }
}
