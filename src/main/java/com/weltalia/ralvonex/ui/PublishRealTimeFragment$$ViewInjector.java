/*
 * Binds the nine annotated view fields of PublishRealTimeFragment to views in an inflated layout,
 * and clears them again in reset. ButterKnife.inject in the fragment's onCreateView calls inject
 * with the root layout as source, so every field is set before onActivityCreated reads it.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class PublishRealTimeFragment$$ViewInjector<T extends com.weltalia.ralvonex.ui.PublishRealTimeFragment> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so an id that is absent from the source layout makes the finder
    // fail instead of leaving the field null, and the quoted name is the field it reports.
    // castView then gives the view the field's declared type.
    view = finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, R.id.background_img_iv, "field 'backgroundImgIv'");
    target.backgroundImgIv = finder.castView(view, R.id.background_img_iv, "field 'backgroundImgIv'");
    view = finder.findRequiredView(source, R.id.blurring_view, "field 'blurringView'");
    target.blurringView = finder.castView(view, R.id.blurring_view, "field 'blurringView'");
    view = finder.findRequiredView(source, R.id.ripple_layout, "field 'rippleLayout'");
    target.rippleLayout = finder.castView(view, R.id.ripple_layout, "field 'rippleLayout'");
    // The id user_img_biv fills the field userImgCiv, so renaming either one means keeping the
    // other in step.
    view = finder.findRequiredView(source, R.id.user_img_biv, "field 'userImgCiv'");
    target.userImgCiv = finder.castView(view, R.id.user_img_biv, "field 'userImgCiv'");
    view = finder.findRequiredView(source, R.id.pay_num_et, "field 'payNumEt'");
    target.payNumEt = finder.castView(view, R.id.pay_num_et, "field 'payNumEt'");
    view = finder.findRequiredView(source, R.id.require_audio_ib, "field 'requireAudioIb'");
    target.requireAudioIb = finder.castView(view, R.id.require_audio_ib, "field 'requireAudioIb'");
    view = finder.findRequiredView(source, R.id.require_text_et, "field 'requireTextEt'");
    target.requireTextEt = finder.castView(view, R.id.require_text_et, "field 'requireTextEt'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
  }

  /**
   * Nulls the same fields in the order inject set them, which drops this object's references to
   * the views.
   */
  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.backgroundImgIv = null;
    target.blurringView = null;
    target.rippleLayout = null;
    target.userImgCiv = null;
    target.payNumEt = null;
    target.requireAudioIb = null;
    target.requireTextEt = null;
    target.submitBtn = null;
  }
}
