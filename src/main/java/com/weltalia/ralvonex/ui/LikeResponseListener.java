/*
 * Handles the Volley response to a like request from the photo gallery fragment by hiding its
 * progress indicator and showing a toast chosen by the response status.
 */
package com.weltalia.ralvonex.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.weltalia.ralvonex.model.AgResponse;

class LikeResponseListener implements Response.Listener<AgResponse> 
{
	final ProductPhotoGalleryActivity$ProductPhotoGalleryFrg fragment;

	LikeResponseListener(ProductPhotoGalleryActivity$ProductPhotoGalleryFrg fragment) {
		this.fragment = fragment;
	}

	public void handleResponse(AgResponse response) {
		// Runs before the null check, so the progress indicator is hidden even when no response
		// arrives.
		fragment.dismissProgress();
		if(response != null) {
			// Status 0 shows the server's own msg, while 1 and 2 share a fixed success toast; any
			// other status shows nothing.
			switch(Integer.valueOf(response.status)) {
			case 0: Toast.makeText(fragment.getActivity(), response.msg, Toast.LENGTH_SHORT).show();
				break;
			case 1: 
			case 2: Toast.makeText(fragment.getActivity(), "喜欢成功！", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onResponse(AgResponse response) {
		handleResponse(response);	
	}
}
