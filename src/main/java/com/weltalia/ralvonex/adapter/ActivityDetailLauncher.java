/*
 * Opens the activity detail screen for the row bound to the wrapped ScaleClickListener's holder.
 * It reads that listener's holder, context and items, and sends the row's item as the
 * "activity_info" Parcelable extra.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;

import com.weltalia.ralvonex.ui.ActivityDetailActivityV2;

class ActivityDetailLauncher implements Runnable {
    final ScaleClickListener adapter;

    ActivityDetailLauncher(ScaleClickListener scaleClickListener) {
        this.adapter = scaleClickListener;
    }

    public void run() {
        // A row with no adapter position, such as one being removed, is skipped so the list is
        // never indexed with -1.
        if (this.adapter.holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        Intent intent = new Intent(this.adapter.context, ActivityDetailActivityV2.class);
        intent.putExtra("activity_info", (Parcelable) this.adapter.items.get(this.adapter.holder.getAdapterPosition()));
        this.adapter.context.startActivity(intent);
    }
}
