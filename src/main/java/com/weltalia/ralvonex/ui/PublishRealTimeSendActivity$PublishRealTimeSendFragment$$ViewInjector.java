package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class PublishRealTimeSendActivity$PublishRealTimeSendFragment$$ViewInjector<T extends com.weltalia.ralvonex.ui.PublishRealTimeSendActivity$PublishRealTimeSendFragment> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493466, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, 2131493466, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, 2131493079, "field 'backgroundImgIv'");
    target.backgroundImgIv = finder.castView(view, 2131493079, "field 'backgroundImgIv'");
    view = finder.findRequiredView(source, 2131493270, "field 'blurringView'");
    target.blurringView = finder.castView(view, 2131493270, "field 'blurringView'");
    view = finder.findRequiredView(source, 2131493280, "field 'userImgCiv'");
    target.userImgCiv = finder.castView(view, 2131493280, "field 'userImgCiv'");
    view = finder.findRequiredView(source, 2131493279, "field 'realtimeImgIv'");
    target.realtimeImgIv = finder.castView(view, 2131493279, "field 'realtimeImgIv'");
    view = finder.findRequiredView(source, 2131493282, "field 'notifiNumTv'");
    target.notifiNumTv = finder.castView(view, 2131493282, "field 'notifiNumTv'");
    view = finder.findRequiredView(source, 2131493284, "field 'tenMinBtn'");
    target.tenMinBtn = finder.castView(view, 2131493284, "field 'tenMinBtn'");
    view = finder.findRequiredView(source, 2131493285, "field 'thiMinBtn'");
    target.thiMinBtn = finder.castView(view, 2131493285, "field 'thiMinBtn'");
    view = finder.findRequiredView(source, 2131493286, "field 'sixMinBtn'");
    target.sixMinBtn = finder.castView(view, 2131493286, "field 'sixMinBtn'");
    view = finder.findRequiredView(source, 2131493281, "field 'realtimeCameramanFl'");
    target.realtimeCameramanFl = finder.castView(view, 2131493281, "field 'realtimeCameramanFl'");
  }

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
