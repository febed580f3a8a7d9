/*
 * Opens the user detail screen for a clicked applicant row. It reads the ActivityApplyUser at the
 * holder's current adapter position, copies its uid, avatar string, username and real name into a
 * new User, and sends that User as the "user_info" extra.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weltalia.ralvonex.model.ActivityApplyUser;
import com.weltalia.ralvonex.model.User;
import com.weltalia.ralvonex.ui.UserDetailActivity;

import java.util.ArrayList;

class ApplyUserClickListener implements View.OnClickListener {
    final Context context;
    final ApplyUserListAdapter$ViewHolder holder;
    final ArrayList items;

    ApplyUserClickListener(ApplyUserListAdapter$ViewHolder viewHolder, Context context, ArrayList arrayList) {
        this.holder = viewHolder;
        this.context = context;
        this.items = arrayList;
    }

    public void onClick(View view) {
        // Clicks on a row with no adapter position are ignored, which keeps the four list lookups
        // below from using -1.
        if (this.holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        Intent intent = new Intent(this.context, UserDetailActivity.class);
        // Only these four fields are filled from the applicant; no other User field is set here
        // before the detail screen receives it.
        User user = new User();
        user.uid = ((ActivityApplyUser) this.items.get(this.holder.getAdapterPosition())).uid;
        user.icon = ((ActivityApplyUser) this.items.get(this.holder.getAdapterPosition())).avastr;
        user.username = ((ActivityApplyUser) this.items.get(this.holder.getAdapterPosition())).username;
        user.realname = ((ActivityApplyUser) this.items.get(this.holder.getAdapterPosition())).realname;
        intent.putExtra("user_info", user);
        this.context.startActivity(intent);
    }
}
