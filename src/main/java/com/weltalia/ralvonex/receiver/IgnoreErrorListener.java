/*
 * Volley error listener that does nothing, so a failed request is dropped without logging or
 * retry.
 */
package com.weltalia.ralvonex.receiver;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

final class IgnoreErrorListener implements ErrorListener {

	@Override
	public void onErrorResponse(VolleyError error) {
	}

}
