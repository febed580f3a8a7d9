/*
 * Accepts Volley request errors and ignores them, since the callback body is empty and nothing
 * reacts to failures.
 */
package com.weltalia.ralvonex.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class IgnoreOrderErrorListener implements Response.ErrorListener {
    IgnoreOrderErrorListener() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
