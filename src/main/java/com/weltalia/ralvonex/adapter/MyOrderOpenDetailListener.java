/*
 * Opens the order detail screen for the tapped row, sending the order from the shared list as a
 * Parcelable "order_info" extra.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weltalia.ralvonex.ui.OrderDetailActivity;

import java.util.ArrayList;

class MyOrderOpenDetailListener implements View.OnClickListener {
    final MyOrderListAdapter$ViewHolder holder;
    final Context context;
    final ArrayList orders;

    MyOrderOpenDetailListener(MyOrderListAdapter$ViewHolder holder, Context context, ArrayList orders) {
        this.holder = holder;
        this.context = context;
        this.orders = orders;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.context, OrderDetailActivity.class);
        // The position is read at click time rather than bind time, so a row that has moved still
        // opens the right order; NO_POSITION stops the click.
        int position = this.holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        intent.putExtra("order_info", (Parcelable)this.orders.get(position));
        this.context.startActivity(intent);
    }
}
