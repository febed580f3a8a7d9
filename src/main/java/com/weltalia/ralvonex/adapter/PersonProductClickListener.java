/*
 * Routes taps on a person's product grid, where cell 0 is an add-picture cell placed before the
 * products. Tapping it opens the picture picker flagged with is_person_product. Tapping any other
 * cell opens the photo gallery with the full product list and the tapped product's index.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weltalia.ralvonex.ui.PickPictureActivity;
import com.weltalia.ralvonex.ui.ProductPhotoGalleryActivity;

import java.util.ArrayList;

class PersonProductClickListener implements View.OnClickListener {
    final PersonProductGridAdapter.ViewHolder holder;
    final Context context;
    final ArrayList products;

    PersonProductClickListener(PersonProductGridAdapter.ViewHolder holder, Context context, ArrayList products) {
        this.holder = holder;
        this.context = context;
        this.products = products;
    }

    @Override
    public void onClick(View view) {
        if (this.holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // The first cell adds a new picture, the others open the gallery
        if(this.holder.getAdapterPosition() == 0) {
            Intent pickIntent = new Intent(this.context, PickPictureActivity.class);
            pickIntent.putExtra("is_person_product", true);
            this.context.startActivity(pickIntent);
        } else {
            Intent galleryIntent = new Intent(this.context, ProductPhotoGalleryActivity.class);
            galleryIntent.putExtra("type", 3);
            galleryIntent.putParcelableArrayListExtra("person_product", this.products);
            // The add cell shifts every product by one, so adapter position 3 maps to product
            // index 2.
            galleryIntent.putExtra("position", this.holder.getAdapterPosition() - 1);
            this.context.startActivity(galleryIntent);
        }

    }
}
