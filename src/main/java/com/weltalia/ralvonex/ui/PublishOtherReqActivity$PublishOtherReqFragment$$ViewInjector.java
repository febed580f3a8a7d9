/*
 * Binds the three view fields of PublishOtherReqActivity.PublishOtherReqFragment as a ButterKnife
 * Injector. inject looks up each required id in source and casts it to the field's type, failing
 * when an id is absent, and reset nulls the same fields.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class PublishOtherReqActivity$PublishOtherReqFragment$$ViewInjector<T extends com.weltalia.ralvonex.ui.PublishOtherReqActivity.PublishOtherReqFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, R.id.ypot_other_req_text_tv, "field 'textInputTv'");
    target.textInputTv = finder.castView(view, R.id.ypot_other_req_text_tv, "field 'textInputTv'");
    view = finder.findRequiredView(source, R.id.ypot_other_req_record_rvi, "field 'audioInputRvi'");
    target.audioInputRvi = finder.castView(view, R.id.ypot_other_req_record_rvi, "field 'audioInputRvi'");
  }

  /**
   * Undoes inject, so the fragment keeps no references to the views.
   */
  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.textInputTv = null;
    target.audioInputRvi = null;
  }
}
