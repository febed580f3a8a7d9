/*
 * Binds the chat-row views to the fields of MsgChatListAdapter$ViewHolder and clears them on
 * reset. The avatar and time views are required in every inflated layout. The other nine are
 * looked up as optional, so a layout that lacks one of those ids leaves that field null instead of
 * failing injection.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weltalia.ralvonex.R;

public class MsgChatListAdapter$ViewHolder$$ViewInjector<T extends MsgChatListAdapter$ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Required: a layout without chat_icon_biv or chat_msg_time_tv makes inject fail with an
        // error naming the field.
        view = finder.findRequiredView(source, R.id.chat_icon_biv, "field 'imageBiv'");
        target.imageBiv = finder.castView(view, R.id.chat_icon_biv, "field 'imageBiv'");
        view = finder.findRequiredView(source, R.id.chat_msg_time_tv, "field 'chatTimeTv'");
        target.chatTimeTv = finder.castView(view, R.id.chat_msg_time_tv, "field 'chatTimeTv'");
        // findOptionalView returns null for an absent id; castView then passes that null on, so
        // the field ends up null.
        view = finder.findOptionalView(source, R.id.chat_msg_sending_iv, null);
        target.chatSendingIv = finder.castView(view, R.id.chat_msg_sending_iv, "field 'chatSendingIv'");
        view = finder.findOptionalView(source, R.id.chat_msg_sendfail_ib, null);
        target.chatSendFailIb = finder.castView(view, R.id.chat_msg_sendfail_ib, "field 'chatSendFailIb'");
        view = finder.findOptionalView(source, R.id.chat_msg_text_tv, null);
        target.chatTextMsgTv = finder.castView(view, R.id.chat_msg_text_tv, "field 'chatTextMsgTv'");
        view = finder.findOptionalView(source, R.id.chat_msg_pic_iv, null);
        target.chatPicMsgIv = finder.castView(view, R.id.chat_msg_pic_iv, "field 'chatPicMsgIv'");
        view = finder.findOptionalView(source, R.id.chat_msg_location_iv, null);
        target.chatLocationMsgIv = finder.castView(view, R.id.chat_msg_location_iv, "field 'chatLocationMsgIv'");
        view = finder.findOptionalView(source, R.id.chat_msg_location_address_tv, null);
        target.chatLocationAddressMsgTv = finder.castView(view, R.id.chat_msg_location_address_tv, "field 'chatLocationAddressMsgTv'");
        view = finder.findOptionalView(source, R.id.chat_msg_audio_iv, null);
        target.chatAudioMsgIv = finder.castView(view, R.id.chat_msg_audio_iv, "field 'chatAudioMsgIv'");
        view = finder.findOptionalView(source, R.id.chat_msg_audio_length_tv, null);
        target.chatAudioLengthMsgIv = finder.castView(view, R.id.chat_msg_audio_length_tv, "field 'chatAudioLengthMsgIv'");
        view = finder.findOptionalView(source, R.id.chat_msg_audio_status, null);
        target.chatAudioStatusMsgIv = finder.castView(view, R.id.chat_msg_audio_status, "field 'chatAudioStatusMsgIv'");
    }

    /**
     * Nulls all eleven fields set by inject, required and optional alike.
     */
    @Override public void reset(T target) {
        target.imageBiv = null;
        target.chatTimeTv = null;
        target.chatSendingIv = null;
        target.chatSendFailIb = null;
        target.chatTextMsgTv = null;
        target.chatPicMsgIv = null;
        target.chatLocationMsgIv = null;
        target.chatLocationAddressMsgTv = null;
        target.chatAudioMsgIv = null;
        target.chatAudioLengthMsgIv = null;
        target.chatAudioStatusMsgIv = null;
    }
}
