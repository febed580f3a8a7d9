/*
 * Requests the about details for a user row on tap. It looks up the user at the position fixed
 * when the listener was built and hands that user's uid, the holder and the position to the
 * adapter's requestAbout.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import com.weltalia.ralvonex.model.User;

class UserListClickListener implements View.OnClickListener {
    final int position;
    final UserListAdapter$ViewHolder holder;
    final UserListAdapter adapter;

    UserListClickListener(UserListAdapter adapter, int position, UserListAdapter$ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.adapter.requestAbout(((User)this.adapter.users.get(this.position)).uid, this.holder, this.position);
    }
}
