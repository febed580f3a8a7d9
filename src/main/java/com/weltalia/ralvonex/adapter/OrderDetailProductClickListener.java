/*
 * Opens the product detail screen from a product row inside an order's detail, passing the product
 * at the holder's current position as the "product_info" extra.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weltalia.ralvonex.ui.ProductDetailActivity;

import java.util.ArrayList;

class OrderDetailProductClickListener implements View.OnClickListener {
    final Context context;
    final OrderDetailProductAdapter$ViewHolder holder;
    final ArrayList products;

    OrderDetailProductClickListener(OrderDetailProductAdapter$ViewHolder holder, Context context, ArrayList products) {
        this.holder = holder;
        this.context = context;
        this.products = products;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.context, ProductDetailActivity.class);
        int position = this.holder.getAdapterPosition();
        // NO_POSITION appears while a row is being removed or before layout, and indexing the list
        // with it would throw, so the click is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        intent.putExtra("product_info", (Parcelable)this.products.get(position));
        this.context.startActivity(intent);
    }
}
