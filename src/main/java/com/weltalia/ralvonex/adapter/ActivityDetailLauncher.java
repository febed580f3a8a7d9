package com.weltalia.ralvonex.adapter;

import android.content.Intent;
import android.os.Parcelable;

import com.weltalia.ralvonex.ui.ActivityDetailActivityV2;

/**
 * Opens the detail screen for the tapped item, sent as the "activity_info" extra. The item must be
 * Parcelable or the cast throws.
 */
class ActivityDetailLauncher implements Runnable {
    final ScaleClickListener adapter;

    ActivityDetailLauncher(ScaleClickListener scaleClickListener) {
        this.adapter = scaleClickListener;
    }

    public void run() {
        Intent intent = new Intent(this.adapter.context, ActivityDetailActivityV2.class);
        intent.putExtra("activity_info", (Parcelable) this.adapter.items.get(this.adapter.holder.getAdapterPosition()));
        this.adapter.context.startActivity(intent);
    }
}
