/*
 * Volley listener for status replies. It returns on a null response and otherwise converts status
 * to an Integer, with no case that acts on any value.
 */
package com.weltalia.ralvonex.receiver;

import com.android.volley.Response.Listener;
import com.weltalia.ralvonex.model.AgResponse;

final class StatusResponseListener implements Listener<AgResponse> {

	@Override
	public void onResponse(AgResponse response) {
		handleResponse(response);
	}

	public void handleResponse(AgResponse response) {
		if(response == null) {
			return;
		}
		
		switch(Integer.valueOf(response.status)) {
			default:
				break;
		}
	}
}
