/*
 * Handles a click on a comment-list row. It passes the context, the Comment shown in that row and
 * the comment id fixed at construction to the holder's openCommentEditor.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sohu.cyan.android.sdk.entity.Comment;

import java.util.ArrayList;

class CommentReplyClickListener implements View.OnClickListener {
    final long commentId;
    final Context context;
    final CommentListAdapter$ViewHolder holder;
    final ArrayList items;

    CommentReplyClickListener(CommentListAdapter$ViewHolder viewHolder, Context context, ArrayList arrayList, long j) {
        this.holder = viewHolder;
        this.context = context;
        this.items = arrayList;
        this.commentId = j;
    }

    public void onClick(View view) {
        // A row with no adapter position, such as one being removed, is ignored rather than used
        // to index the list.
        if (this.holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // The list is offset by one header row
        this.holder.openCommentEditor(this.context, (Comment) this.items.get(this.holder.getAdapterPosition() - 1), this.commentId);
    }
}
