/*
 * Opens the product detail screen for the clicked row, passing the list item at the holder's
 * adapter position as the "product_info" Parcelable extra.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weltalia.ralvonex.ui.ProductDetailActivity;

import java.util.ArrayList;

class LikeProductClickListener implements View.OnClickListener {
    final Context context;
    final LikeProductListAdapter$ViewHolder holder;
    final ArrayList items;

    LikeProductClickListener(LikeProductListAdapter$ViewHolder viewHolder, Context context, ArrayList arrayList) {
        this.holder = viewHolder;
        this.context = context;
        this.items = arrayList;
    }

    public void onClick(View view) {
        // A row with no adapter position is ignored, so the list is never indexed with -1.
        if (this.holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        Intent intent = new Intent(this.context, ProductDetailActivity.class);
        intent.putExtra("product_info", (Parcelable) this.items.get(this.holder.getAdapterPosition()));
        this.context.startActivity(intent);
    }
}
