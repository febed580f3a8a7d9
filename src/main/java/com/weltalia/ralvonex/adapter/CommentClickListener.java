/*
 * Click listener that keeps a comment-list view holder but takes no action when clicked.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

class CommentClickListener implements View.OnClickListener {
    final CommentListAdapter$ViewHolder holder;

    CommentClickListener(CommentListAdapter$ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    public void onClick(View view) {
    }
}
