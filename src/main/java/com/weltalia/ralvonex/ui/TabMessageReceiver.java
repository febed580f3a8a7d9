/*
 * Broadcast receiver that makes TabActivity's unread-message view visible when an intent carries
 * the app's custom message-received action; intents with other actions are ignored.
 */
package com.weltalia.ralvonex.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvonex.util.ViewUtil;

/**
 * 接收自定义的消息广播
 */
public class TabMessageReceiver extends BroadcastReceiver {

    private final TabActivity activity;

    public TabMessageReceiver(TabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constant avoids a NullPointerException when the intent has no
        // action.
        if ("com.weltalia.aperture.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
            String messge = intent.getStringExtra("message");
            String extras = intent.getStringExtra("extras");
            StringBuilder showMsg = new StringBuilder();
            showMsg.append("message : " + messge + "\n");
            if (!ViewUtil.isBlank(extras)) {
                showMsg.append("extras : " + extras + "\n");
            }
            // 极光推送通知过来之后，有未读消息
            activity.mMsgUnreadView.setVisibility(View.VISIBLE);
        }
    }
}
