/*
 * Opens the picture gallery for the tapped thumbnail, passing the whole picture list under "data"
 * and the holder's adapter position at the moment of the tap under "item_position". The raw
 * ArrayList goes in through the Serializable overload of putExtra, so its elements must be
 * Serializable too.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.weltalia.ralvonex.ui.PickPictureGalleryActivity;

import java.util.ArrayList;

class PickPictureOpenGalleryListener implements View.OnClickListener {
    final PickPictureAdapter.ViewHolder holder;
    final Context context;
    final ArrayList data;

    PickPictureOpenGalleryListener(PickPictureAdapter.ViewHolder holder, Context context, ArrayList data) {
        this.holder = holder;
        this.context = context;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.context, PickPictureGalleryActivity.class);
        intent.putExtra("data", this.data);
        intent.putExtra("item_position", this.holder.getAdapterPosition());
        this.context.startActivity(intent);
    }
}
