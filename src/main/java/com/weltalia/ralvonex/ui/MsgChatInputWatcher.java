/*
 * Watches the chat text field and switches the send control after each edit. Any text gives the
 * control a text label and a transparent background, and sets the fragment's sendEnabled flag.
 * Empty input restores the drawable background, clears the label and clears the flag.
 */
package com.weltalia.ralvonex.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.weltalia.ralvonex.R;

class MsgChatInputWatcher implements TextWatcher {

    final MsgChatActivity.ChatFragment fragment;

    MsgChatInputWatcher(MsgChatActivity.ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();
        // Only afterTextChanged acts, so the state is rechecked on every edit, including
        // programmatic setText calls such as clearing the input after a send.
        if (str != null && !"".equals(str)) {
            fragment.inputOtherIb.setBackgroundColor(fragment.getResources().getColor(android.R.color.transparent));
            fragment.inputOtherIb.setText("发送");
            fragment.sendEnabled = true;
        } else {
            fragment.inputOtherIb.setBackgroundResource(R.drawable.msg_chat_send_emp);
            fragment.inputOtherIb.setText("");
            fragment.sendEnabled = false;
        }
    }
}
