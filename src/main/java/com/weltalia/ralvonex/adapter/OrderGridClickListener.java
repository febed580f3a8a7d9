/*
 * Opens the order detail screen from a cell of the order grid, sending the order at the holder's
 * current adapter position under "order_info", the same key MyOrderOpenDetailListener uses.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weltalia.ralvonex.ui.OrderDetailActivity;

import java.util.ArrayList;

class OrderGridClickListener implements View.OnClickListener {
    final OrderGridAdapter$ViewHolder holder;
    final Context context;
    final ArrayList orders;

    OrderGridClickListener(OrderGridAdapter$ViewHolder holder, Context context, ArrayList orders) {
        this.holder = holder;
        this.context = context;
        this.orders = orders;
    }

    @Override
    public void onClick(View view) {
        // A holder detached from the adapter reports NO_POSITION, which is not a valid list index,
        // so nothing is opened.
        if (this.holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        Intent intent = new Intent(this.context, OrderDetailActivity.class);
        intent.putExtra("order_info", (Parcelable)this.orders.get(this.holder.getAdapterPosition()));
        this.context.startActivity(intent);
    }
}
