package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife;

public class MsgChatActivity$ChatFragment$$ViewInjector<T extends MsgChatActivity.ChatFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493099, "field 'mMsgList'");
    target.mMsgList = finder.castView(view, 2131493099, "field 'mMsgList'");
    view = finder.findRequiredView(source, 2131493466, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, 2131493466, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, 2131493383, "field 'mOtherInputDivider'");
    target.mOtherInputDivider = view;
    view = finder.findRequiredView(source, 2131493384, "field 'mOtherInputGrid'");
    target.mOtherInputGrid = finder.castView(view, 2131493384, "field 'mOtherInputGrid'");
    view = finder.findRequiredView(source, 2131493379, "field 'inputSelectIb'");
    target.inputSelectIb = finder.castView(view, 2131493379, "field 'inputSelectIb'");
    view = finder.findRequiredView(source, 2131493380, "field 'textInputEt'");
    target.textInputEt = finder.castView(view, 2131493380, "field 'textInputEt'");
    view = finder.findRequiredView(source, 2131493381, "field 'inputOtherIb'");
    target.inputOtherIb = finder.castView(view, 2131493381, "field 'inputOtherIb'");
    view = finder.findRequiredView(source, 2131493382, "field 'audioInputBtn'");
    target.audioInputBtn = finder.castView(view, 2131493382, "field 'audioInputBtn'");
  }

  @Override public void reset(T target) {
    target.mMsgList = null;
    target.toolbarLabelTv = null;
    target.mOtherInputDivider = null;
    target.mOtherInputGrid = null;
    target.inputSelectIb = null;
    target.textInputEt = null;
    target.inputOtherIb = null;
    target.audioInputBtn = null;
  }
}
