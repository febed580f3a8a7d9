/*
 * Opens the profile screen for the user behind a message, always taking the id from the message's
 * fuid. Unlike MsgOptUserClickListener, it uses the MessageOpt captured at construction rather
 * than the holder position, and it passes only the user_info extra.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Intent;
import android.view.View;

import com.weltalia.ralvonex.model.MessageOpt;
import com.weltalia.ralvonex.model.User;
import com.weltalia.ralvonex.ui.UserDetailActivity;

class MsgUserClickListener implements View.OnClickListener {
    final MessageOpt opt;
    final MsgOperationListAdapter adapter;

    MsgUserClickListener(MsgOperationListAdapter adapter, MessageOpt opt) {
        this.adapter = adapter;
        this.opt = opt;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, UserDetailActivity.class);
        User user = new User();
        user.uid = this.opt.fuid;
        user.icon = this.opt.avastr;
        user.username = this.opt.username;
        user.realname = this.opt.realname;
        intent.putExtra("user_info", user);
        this.adapter.context.startActivity(intent);
    }
}
