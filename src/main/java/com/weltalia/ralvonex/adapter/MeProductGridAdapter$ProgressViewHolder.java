package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.R;

/**
 * Holder for the loading cell shown at a null list entry.
 */
public class MeProductGridAdapter$ProgressViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.progress_bar)
        ProgressBar progressBar;
        public MeProductGridAdapter$ProgressViewHolder(Context context, View itemView) {
            super(itemView);
            // Must run before progressBar is used in bindContentViewHolder, or the field stays null.
            ButterKnife.inject(this, itemView);
        }

    }
