package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * All three views are required, so both other-requirements layouts must contain each id. reset
 * nulls them again.
 */
public class PublishOtherReqActivity$PublishOtherReqFragment$$ViewInjector<T extends com.weltalia.ralvonex.ui.PublishOtherReqActivity.PublishOtherReqFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493466, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, 2131493466, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, 2131493264, "field 'textInputTv'");
    target.textInputTv = finder.castView(view, 2131493264, "field 'textInputTv'");
    view = finder.findRequiredView(source, 2131493265, "field 'audioInputRvi'");
    target.audioInputRvi = finder.castView(view, 2131493265, "field 'audioInputRvi'");
  }

  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.textInputTv = null;
    target.audioInputRvi = null;
  }
}
