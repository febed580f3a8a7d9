/*
 * Volley error callback for TabActivity whose body is empty, so a failed request leaves the
 * activity's views unchanged.
 */
package com.weltalia.ralvonex.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TabErrorListener implements Response.ErrorListener {

    private final TabActivity activity;

    TabErrorListener(TabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
