/*
 * Row holder for the loading spinner, which the activity list creates for null entries; the
 * constructor binds the progress bar from the inflated item view.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.R;

public class ActivityListAdapter$ProgressViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.progress_bar)
    ProgressBar progressBar;

    public ActivityListAdapter$ProgressViewHolder(Context context, View itemView) {
        super(itemView);
        // Runs after super so that the item view is attached before the holder's fields are bound.
        ButterKnife.inject(this, itemView);
    }
}
