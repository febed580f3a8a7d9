package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.Order;

/**
 * Handles the reply to deleting one order.
 */
final class MyOrderDeleteResponseListener implements Response.Listener<AgResponse> {
    final Context context;
    final Order order;
    final MyOrderListAdapter adapter;

    MyOrderDeleteResponseListener(Context context, MyOrderListAdapter adapter, int position) {
        this.context = context;
        this.adapter = adapter;
        this.order = adapter.orders.get(position);
    }

    public void handleResponse(AgResponse response) {
        if(response != null) {
            // Status 0 shows the server message; 1 or 2 removes the order that was at the given
            // position when the request was sent, wherever it stands now. Null or other statuses
            // leave the list unchanged.
            switch(Integer.valueOf(response.status).intValue()) {
                case 0:
                    Toast.makeText(this.context, response.msg, Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                case 2:
                    int position = this.adapter.orders.indexOf(this.order);
                    if (position >= 0) {
                        this.adapter.removeItem(position);
                    }
            }
        }

    }

    @Override
    public void onResponse(AgResponse response) {
        this.handleResponse(response);
    }
}
