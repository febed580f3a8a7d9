/*
 * Holds the loading row of CommentListAdapter: ButterKnife fills progressBar from itemView in the
 * constructor, and the adapter makes the bar indeterminate on bind.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.R;

public class CommentListAdapter$ProgressViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.progressBar)
    ProgressBar progressBar;

    public CommentListAdapter$ProgressViewHolder(Context context, View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }
}
