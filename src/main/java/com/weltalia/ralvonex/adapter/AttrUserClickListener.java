/*
 * Opens the user detail screen for the clicked row, sending the list item at the holder's adapter
 * position as the "user_info" extra.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weltalia.ralvonex.ui.UserDetailActivity;

import java.util.ArrayList;

class AttrUserClickListener implements View.OnClickListener {
    final Context context;
    final AttrUserListAdapter$ViewHolder holder;
    final ArrayList items;

    AttrUserClickListener(AttrUserListAdapter$ViewHolder viewHolder, Context context, ArrayList arrayList) {
        this.holder = viewHolder;
        this.context = context;
        this.items = arrayList;
    }

    public void onClick(View view) {
        // The position is read once, so the NO_POSITION check and the list lookup use the same
        // value.
        int position = this.holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Intent intent = new Intent(this.context, UserDetailActivity.class);
        // The item must be Parcelable, or this cast throws when the row is clicked.
        intent.putExtra("user_info", (Parcelable) this.items.get(position));
        this.context.startActivity(intent);
    }
}
