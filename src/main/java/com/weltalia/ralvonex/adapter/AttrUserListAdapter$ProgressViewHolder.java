/*
 * Holds the loading row of AttrUserListAdapter: the constructor hands itemView to ButterKnife,
 * which fills progressBar, and the adapter then makes the bar indeterminate when it binds the row.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.R;

public class AttrUserListAdapter$ProgressViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.progressBar)
    ProgressBar progressBar;

    public AttrUserListAdapter$ProgressViewHolder(Context context, View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }
}
