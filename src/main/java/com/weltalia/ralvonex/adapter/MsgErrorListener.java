/*
 * Volley error listener that ignores every error, so a failed request changes nothing on screen.
 */
package com.weltalia.ralvonex.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class MsgErrorListener implements Response.ErrorListener {
    MsgErrorListener() {
    }

    public void onErrorResponse(VolleyError volleyError) {
    }
}
