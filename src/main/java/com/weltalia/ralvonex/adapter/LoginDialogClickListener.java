/*
 * Dialog button listener that starts the login screen from the stored context when pressed.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.weltalia.ralvonex.ui.UserManLoginActivity;

class LoginDialogClickListener implements DialogInterface.OnClickListener {
    final Context context;
    final CommentListAdapter$ViewHolder holder;

    LoginDialogClickListener(CommentListAdapter$ViewHolder viewHolder, Context context) {
        this.holder = viewHolder;
        this.context = context;
    }

    /**
     * The dialog and button index are not read, so any button this listener is attached to leads
     * to the login screen.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        this.context.startActivity(new Intent(this.context, UserManLoginActivity.class));
    }
}
