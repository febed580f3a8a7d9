/*
 * Opens the product detail screen for a clicked product cell, sending the matching list item as
 * the "product_info" Parcelable extra.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weltalia.ralvonex.ui.ProductDetailActivity;

import java.util.ArrayList;

class MeProductClickListener implements View.OnClickListener {
    final Context context;
    final MeProductGridAdapter$ViewHolder holder;
    final ArrayList items;

    MeProductClickListener(MeProductGridAdapter$ViewHolder viewHolder, Context context, ArrayList arrayList) {
        this.holder = viewHolder;
        this.context = context;
        this.items = arrayList;
    }

    public void onClick(View view) {
        if (this.holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        Intent intent = new Intent(this.context, ProductDetailActivity.class);
        // The adapter shows one extra row before the products, so adapter position 3 reads items
        // index 2.
        intent.putExtra("product_info", (Parcelable) this.items.get(this.holder.getAdapterPosition() - 1));
        this.context.startActivity(intent);
    }
}
