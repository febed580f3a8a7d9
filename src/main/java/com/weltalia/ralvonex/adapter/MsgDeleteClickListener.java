/*
 * Sends action "2" for the message's nid through the adapter's sendNoticeOperation. It passes the
 * row position and holder captured when the listener was made. "2" is the same action code that
 * MsgDeleteResponseListener handles by removing the row.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import com.weltalia.ralvonex.model.Message;

class MsgDeleteClickListener implements View.OnClickListener {
    final MsgListWithDeleteAdapter adapter;
    final Message message;
    final int position;
    final MsgListWithDeleteAdapter$ViewHolder holder;

    MsgDeleteClickListener(MsgListWithDeleteAdapter msgListWithDeleteAdapter, int i, Message message, MsgListWithDeleteAdapter$ViewHolder viewHolder) {
        this.adapter = msgListWithDeleteAdapter;
        this.position = i;
        this.message = message;
        this.holder = viewHolder;
    }

    public void onClick(View view) {
        MsgListWithDeleteAdapter.sendNoticeOperation(this.adapter, this.adapter.context, this.message.nid, "2", this.position, this.holder);
    }
}
