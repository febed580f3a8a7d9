/*
 * Holds the loading row of the activity list; ButterKnife.inject in the constructor fills
 * progressBar before the adapter's bind step makes it indeterminate.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.R;

public class MyActivityListAdapter$ProgressViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.progressBar) ProgressBar progressBar;

    public MyActivityListAdapter$ProgressViewHolder(Context context, View v) {
        super(v);
        ButterKnife.inject(this, v);
    }
}
