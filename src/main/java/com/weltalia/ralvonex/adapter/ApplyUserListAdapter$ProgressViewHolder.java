/*
 * Holder that declares a progress bar field, injected by id. Its only constructor is protected and
 * takes no view.
 */
package com.weltalia.ralvonex.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;

import butterknife.InjectView;

import com.weltalia.ralvonex.R;

public class ApplyUserListAdapter$ProgressViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.progress_bar)
    ProgressBar progressBar;

    protected ApplyUserListAdapter$ProgressViewHolder() {
        super(null);
    }
}
