package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class MsgChatListAdapter$ViewHolder$$ViewInjector<T extends MsgChatListAdapter$ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * imageBiv and chatTimeTv are required: findRequiredView throws if a layout lacks them, so all
     * eight chat layouts must contain both. The other nine views are optional and end up null when
     * the inflated layout lacks them, which is why the bind methods null-check them.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131493392, "field 'imageBiv'");
        target.imageBiv = finder.castView(view, 2131493392, "field 'imageBiv'");
        view = finder.findRequiredView(source, 2131493391, "field 'chatTimeTv'");
        target.chatTimeTv = finder.castView(view, 2131493391, "field 'chatTimeTv'");
        view = finder.findOptionalView(source, 2131493419, null);
        target.chatSendingIv = finder.castView(view, 2131493419, "field 'chatSendingIv'");
        view = finder.findOptionalView(source, 2131493420, null);
        target.chatSendFailIb = finder.castView(view, 2131493420, "field 'chatSendFailIb'");
        view = finder.findOptionalView(source, 2131493400, null);
        target.chatTextMsgTv = finder.castView(view, 2131493400, "field 'chatTextMsgTv'");
        view = finder.findOptionalView(source, 2131493399, null);
        target.chatPicMsgIv = finder.castView(view, 2131493399, "field 'chatPicMsgIv'");
        view = finder.findOptionalView(source, 2131493397, null);
        target.chatLocationMsgIv = finder.castView(view, 2131493397, "field 'chatLocationMsgIv'");
        view = finder.findOptionalView(source, 2131493398, null);
        target.chatLocationAddressMsgTv = finder.castView(view, 2131493398, "field 'chatLocationAddressMsgTv'");
        view = finder.findOptionalView(source, 2131493394, null);
        target.chatAudioMsgIv = finder.castView(view, 2131493394, "field 'chatAudioMsgIv'");
        view = finder.findOptionalView(source, 2131493395, null);
        target.chatAudioLengthMsgIv = finder.castView(view, 2131493395, "field 'chatAudioLengthMsgIv'");
        view = finder.findOptionalView(source, 2131493396, null);
        target.chatAudioStatusMsgIv = finder.castView(view, 2131493396, "field 'chatAudioStatusMsgIv'");
    }

    /**
     * Nulls every bound reference, required and optional.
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
