package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.weltalia.ralvonex.model.Activity;
import com.weltalia.ralvonex.model.AgResponse;

/**
 * Handles the reply to deleting one of the user's activities.
 */
final class MyActivityDeleteResponseListener implements Response.Listener<AgResponse> {
    final Context context;
    final Activity activity;
    final MyActivityListAdapter adapter;

    MyActivityDeleteResponseListener(Context context, MyActivityListAdapter adapter, int position) {
        this.context = context;
        this.adapter = adapter;
        this.activity = adapter.activities.get(position);
    }

    public void handleResponse(AgResponse response) {
        if(response != null) {
            // Status 0 shows the server message; 1 or 2 removes the activity that was at the given
            // position when the request was sent, wherever it stands now. Null or other statuses
            // change nothing.
            switch(Integer.valueOf(response.status).intValue()) {
                case 0:
                    Toast.makeText(this.context, response.msg, Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                case 2:
                    int position = this.adapter.activities.indexOf(this.activity);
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
