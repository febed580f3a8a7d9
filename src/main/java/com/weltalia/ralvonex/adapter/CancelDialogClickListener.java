/*
 * Dialog button listener with an empty onClick, so pressing its button only lets the dialog
 * dismiss as AlertDialog buttons do by default.
 */
package com.weltalia.ralvonex.adapter;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final CommentListAdapter$ViewHolder holder;

    CancelDialogClickListener(CommentListAdapter$ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
