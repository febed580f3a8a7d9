/*
 * Receives Volley errors and does nothing with them, so failed requests are dropped silently.
 */
package com.weltalia.ralvonex.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class IgnoreErrorListener implements Response.ErrorListener {
    IgnoreErrorListener() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
