/*
 * Returns the clicked grid cell's adapter position to the calling screen as the "position" extra,
 * with result code -1 (Activity.RESULT_OK), and then finishes that screen.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.weltalia.ralvonex.BaseActivity;

class ImageGridClickListener implements View.OnClickListener {
    final Context context;
    final ImageGridAdapter$ViewHolder holder;

    ImageGridClickListener(ImageGridAdapter$ViewHolder viewHolder, Context context) {
        this.holder = viewHolder;
        this.context = context;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        // The context must be a BaseActivity, or the casts that set the result and finish will
        // throw.
        intent.putExtra("position", this.holder.getAdapterPosition());
        ((BaseActivity) this.context).setResult(-1, intent);
        ((BaseActivity) this.context).finish();
    }
}
