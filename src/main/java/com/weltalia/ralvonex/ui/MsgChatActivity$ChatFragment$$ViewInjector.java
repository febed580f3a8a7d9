/*
 * Binds the chat fragment's eight view fields to views found by id in a layout source, and clears
 * them again. inject asks the finder for each id as a required view and casts it to the field's
 * type, and reset sets the same eight fields back to null. ButterKnife.inject(this, view) in the
 * fragment's onCreateView runs inject, so the fields it writes cannot be private.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.weltalia.ralvonex.R;

public class MsgChatActivity$ChatFragment$$ViewInjector<T extends MsgChatActivity.ChatFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_content, "field 'mMsgList'");
    target.mMsgList = finder.castView(view, R.id.fragment_content, "field 'mMsgList'");
    view = finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    // The divider field is declared as a plain View, so the found view is assigned without a
    // castView step.
    view = finder.findRequiredView(source, R.id.input_other_divider, "field 'mOtherInputDivider'");
    target.mOtherInputDivider = view;
    view = finder.findRequiredView(source, R.id.input_other_grid, "field 'mOtherInputGrid'");
    target.mOtherInputGrid = finder.castView(view, R.id.input_other_grid, "field 'mOtherInputGrid'");
    view = finder.findRequiredView(source, R.id.chat_input_audio, "field 'inputSelectIb'");
    target.inputSelectIb = finder.castView(view, R.id.chat_input_audio, "field 'inputSelectIb'");
    view = finder.findRequiredView(source, R.id.chat_input_text, "field 'textInputEt'");
    target.textInputEt = finder.castView(view, R.id.chat_input_text, "field 'textInputEt'");
    view = finder.findRequiredView(source, R.id.chat_input_other, "field 'inputOtherIb'");
    target.inputOtherIb = finder.castView(view, R.id.chat_input_other, "field 'inputOtherIb'");
    view = finder.findRequiredView(source, R.id.chat_audio_btn, "field 'audioInputBtn'");
    target.audioInputBtn = finder.castView(view, R.id.chat_audio_btn, "field 'audioInputBtn'");
  }

  /**
   * Nulls the same fields that inject fills, so a detached fragment no longer holds its old views.
   */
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
