/*
 * Click listener that finishes the chat fragment's host activity; the fragment must be attached
 * when the click arrives.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class MsgChatBackListener implements View.OnClickListener {

    final MsgChatActivity.ChatFragment fragment;

    MsgChatBackListener(MsgChatActivity.ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
