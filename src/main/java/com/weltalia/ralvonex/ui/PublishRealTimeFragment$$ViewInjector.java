package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class PublishRealTimeFragment$$ViewInjector<T extends com.weltalia.ralvonex.ui.PublishRealTimeFragment> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493466, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, 2131493466, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, 2131493079, "field 'backgroundImgIv'");
    target.backgroundImgIv = finder.castView(view, 2131493079, "field 'backgroundImgIv'");
    view = finder.findRequiredView(source, 2131493270, "field 'blurringView'");
    target.blurringView = finder.castView(view, 2131493270, "field 'blurringView'");
    view = finder.findRequiredView(source, 2131493271, "field 'rippleLayout'");
    target.rippleLayout = finder.castView(view, 2131493271, "field 'rippleLayout'");
    view = finder.findRequiredView(source, 2131493272, "field 'userImgCiv'");
    target.userImgCiv = finder.castView(view, 2131493272, "field 'userImgCiv'");
    view = finder.findRequiredView(source, 2131493274, "field 'payNumEt'");
    target.payNumEt = finder.castView(view, 2131493274, "field 'payNumEt'");
    view = finder.findRequiredView(source, 2131493276, "field 'requireAudioIb'");
    target.requireAudioIb = finder.castView(view, 2131493276, "field 'requireAudioIb'");
    view = finder.findRequiredView(source, 2131493277, "field 'requireTextEt'");
    target.requireTextEt = finder.castView(view, 2131493277, "field 'requireTextEt'");
    view = finder.findRequiredView(source, 2131493278, "field 'submitBtn'");
    target.submitBtn = finder.castView(view, 2131493278, "field 'submitBtn'");
  }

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
