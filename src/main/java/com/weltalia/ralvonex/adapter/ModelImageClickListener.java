/*
 * Opens the photo gallery for a model's images. It passes type 4, the whole image list as
 * "model_images" and the clicked adapter position as "position".
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weltalia.ralvonex.ui.ProductPhotoGalleryActivity;

import java.util.ArrayList;

class ModelImageClickListener implements View.OnClickListener {
    final Context context;
    final ModelImageListAdapter$ViewHolder holder;
    final ArrayList items;

    ModelImageClickListener(ModelImageListAdapter$ViewHolder viewHolder, Context context, ArrayList arrayList) {
        this.holder = viewHolder;
        this.context = context;
        this.items = arrayList;
    }

    public void onClick(View view) {
        if (this.holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        Intent intent = new Intent(this.context, ProductPhotoGalleryActivity.class);
        intent.putExtra("type", 4);
        // putParcelableArrayListExtra needs an ArrayList of Parcelable. The raw list type means a
        // wrong element type is only found at runtime.
        intent.putParcelableArrayListExtra("model_images", this.items);
        intent.putExtra("position", this.holder.getAdapterPosition());
        this.context.startActivity(intent);
    }
}
