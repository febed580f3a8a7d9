/*
 * Holds the views of one chat message row, injected from whichever chat layout was inflated for
 * it. Only imageBiv and chatTimeTv must exist in that layout. Each @Optional field stays null when
 * its view is missing, so binding code has to check such a field before using it.
 */
package com.weltalia.ralvonex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.ui.widget.BezelImageView;

public class MsgChatListAdapter$ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.chat_icon_biv)
        BezelImageView imageBiv;

        @InjectView(R.id.chat_msg_time_tv)
        TextView chatTimeTv;

        /**
         * The send-state views below are null in any layout that lacks them.
         */
        @Optional
        @InjectView(R.id.chat_msg_sending_iv)
        ImageView chatSendingIv;

        @Optional
        @InjectView(R.id.chat_msg_sendfail_ib)
        ImageButton chatSendFailIb;


        @Optional
        @InjectView(R.id.chat_msg_text_tv)
        TextView chatTextMsgTv;

        @Optional
        @InjectView(R.id.chat_msg_pic_iv)
        ImageView chatPicMsgIv;

        @Optional
        @InjectView(R.id.chat_msg_location_iv)
        ImageView chatLocationMsgIv;

        @Optional
        @InjectView(R.id.chat_msg_location_address_tv)
        TextView chatLocationAddressMsgTv;

        @Optional
        @InjectView(R.id.chat_msg_audio_iv)
        ImageView chatAudioMsgIv;

        @Optional
        @InjectView(R.id.chat_msg_audio_length_tv)
        TextView chatAudioLengthMsgIv;

        @Optional
        @InjectView(R.id.chat_msg_audio_status)
        ImageView chatAudioStatusMsgIv;


        /**
         * Injection runs once per holder; a recycled holder keeps these same views for every
         * message later bound to it.
         */
        public MsgChatListAdapter$ViewHolder(View v) {
            super(v);
            ButterKnife.inject(this, v);

        }

    }
