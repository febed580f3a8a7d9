/*
 * Opens the profile screen for the user tied to the tapped message, building a User from the
 * message's fields. The message is looked up by the holder's current adapter position. For message
 * type "1" the user id comes from uid and the intent is flagged as a push message; otherwise it
 * comes from fuid. Besides the user, the message id, its agree state and its game_over value are
 * passed along as extras.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weltalia.ralvonex.model.MessageOpt;
import com.weltalia.ralvonex.model.User;
import com.weltalia.ralvonex.ui.UserDetailActivity;

import java.util.ArrayList;

class MsgOptUserClickListener implements View.OnClickListener {
    final Context context;
    final MsgOptUserListAdapter$ViewHolder holder;
    final ArrayList messages;

    MsgOptUserClickListener(MsgOptUserListAdapter$ViewHolder holder, Context context, ArrayList messages) {
        this.holder = holder;
        this.context = context;
        this.messages = messages;
    }

    @Override
    public void onClick(View view) {
        if (this.holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        Intent intent = new Intent(this.context, UserDetailActivity.class);
        MessageOpt opt = (MessageOpt)this.messages.get(this.holder.getAdapterPosition());
        User user = new User();
        if("1".equals(opt.mstype)) {
            user.uid = opt.uid;
            intent.putExtra("is_push_msg", true);
        } else {
            user.uid = opt.fuid;
        }

        user.icon = opt.avastr;
        user.username = opt.username;
        user.realname = opt.realname;
        intent.putExtra("user_info", user);
        intent.putExtra("is_msg", true);
        intent.putExtra("nmid", opt.nmid);
        intent.putExtra("is_agree", opt.is_agree);
        intent.putExtra("game_over", opt.game_over);
        this.context.startActivity(intent);
    }
}
