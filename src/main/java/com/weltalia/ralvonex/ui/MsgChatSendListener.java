/*
 * Volley success listener for a chat send. It clears the fragment's sending flag, then uses the
 * response status to update the first entry of chatMessages and refresh the adapter.
 */
package com.weltalia.ralvonex.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.weltalia.ralvonex.model.AgResponse;

class MsgChatSendListener implements Response.Listener {

    final MsgChatActivity.ChatFragment fragment;

    MsgChatSendListener(MsgChatActivity.ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object resp) {
        handleSendResponse((AgResponse) resp);
    }

    public void handleSendResponse(AgResponse response) {

        // Cleared before the null check, so a null response still releases the send lock.
        fragment.sending = false;
        if (response == null) {
            return;
        }
        // Status 0 toasts the server's msg and sets the entry's status to 2. Statuses 1 and 2 set
        // it to 1 and empty the text input. Any other status changes nothing further.
        switch (Integer.valueOf(response.status)) {
            case 0:
                Toast.makeText(fragment.getActivity(), response.msg, Toast.LENGTH_SHORT).show();
                // chatMessages must hold at least one entry here, or get(0) throws.
                fragment.chatMessages.get(0).status = 2;
                fragment.msgAdapter.notifyDataSetChanged();
                break;
            case 1:
            case 2:
                fragment.chatMessages.get(0).status = 1;
                fragment.msgAdapter.notifyDataSetChanged();
                fragment.textInputEt.setText("");
                break;
            default:
                break;
        }
    }
}
