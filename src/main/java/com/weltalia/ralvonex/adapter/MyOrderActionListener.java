/*
 * Deletes an order on tap through the adapter's static deleteOrder, passing the order's ypid and
 * the row position captured when the listener was created.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import com.weltalia.ralvonex.model.Order;

class MyOrderActionListener implements View.OnClickListener {
    final int position;
    final Order order;
    final MyOrderListAdapter adapter;

    MyOrderActionListener(MyOrderListAdapter adapter, Order order, int position) {
        this.adapter = adapter;
        this.order = order;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        MyOrderListAdapter.deleteOrder(this.adapter, this.adapter.context, this.order.ypid, this.position);
    }
}
