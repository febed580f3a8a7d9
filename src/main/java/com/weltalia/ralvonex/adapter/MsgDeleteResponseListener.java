/*
 * Handles the Volley reply to a message operation. onResponse casts the reply to AgResponse and
 * passes it to handleResponse, which checks the status and, for action "2", removes the message
 * through removeItem. The message is fetched in the constructor, so the index given there must be
 * valid when the listener is created.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.Message;

/**
 * Handles the server reply to a message operation. The message is the one at the position given
 * when the request was sent; the reply removes it wherever it stands by then.
 */
final class MsgDeleteResponseListener implements Response.Listener {
    final String actionType;
    final MsgListWithDeleteAdapter adapter;
    final Context context;
    final Message message;
    final MsgListWithDeleteAdapter$ViewHolder holder;

    MsgDeleteResponseListener(Context context, String str, MsgListWithDeleteAdapter msgListWithDeleteAdapter, int i, MsgListWithDeleteAdapter$ViewHolder viewHolder) {
        this.context = context;
        this.actionType = str;
        this.adapter = msgListWithDeleteAdapter;
        // Holding the Message rather than the index lets the reply find it by indexOf after other
        // rows have gone. With messages A, B and C, a request for C at index 2 still removes C
        // once A is gone and C sits at index 1.
        this.message = msgListWithDeleteAdapter.messages.get(i);
        this.holder = viewHolder;
    }

    public void handleResponse(AgResponse agResponse) {
        if (agResponse != null) {
            // Status 0 shows the server's message and stops. Statuses 1 and 2 go on to act on the
            // reply. Other statuses, and a null reply, change nothing.
            switch (Integer.valueOf(agResponse.status).intValue()) {
                case 0:
                    Toast.makeText(this.context, agResponse.msg, Toast.LENGTH_SHORT).show();
                    return;
                case 1:
                    break;
                case 2:
                    break;
                default:
                    return;
            }
            if ("2".equals(this.actionType)) {
                int position = this.adapter.messages.indexOf(this.message);
                // indexOf returns -1 when the message is no longer in the list, for example after
                // a second reply for it, so nothing is removed twice.
                if (position >= 0) {
                    MsgListWithDeleteAdapter.removeItem(this.adapter, position, this.holder);
                }
            } else if ("1".equals(this.actionType)) {
            }
            return;
        }
    }

    public void onResponse(Object obj) {
        handleResponse((AgResponse) obj);
    }
}
