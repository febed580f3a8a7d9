/*
 * Volley image callback for the real-time publish fragment. It puts the same loaded bitmap into
 * both the background image and the user avatar views, and uses a default drawable for both on
 * error.
 */
package com.weltalia.ralvonex.ui;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.weltalia.ralvonex.R;

class PublishRealTimeImageListener implements ImageLoader.ImageListener  
{
	final PublishRealTimeFragment fragment;
	
	PublishRealTimeImageListener(PublishRealTimeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onErrorResponse(VolleyError arg0) {
		fragment.backgroundImgIv.setImageResource(R.drawable.default_umeditor_pic);
		fragment.userImgCiv.setImageResource(R.drawable.default_umeditor_pic);
	}

	@Override
	public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
		// Volley can call onResponse with no bitmap before the load finishes; the default drawable
		// fills both views until a later call delivers the image.
		if (response.getBitmap() != null) {
			fragment.backgroundImgIv.setImageBitmap(response.getBitmap());
			fragment.userImgCiv.setImageBitmap(response.getBitmap());
		} else {
			fragment.backgroundImgIv.setImageResource(R.drawable.default_umeditor_pic);
			fragment.userImgCiv.setImageResource(R.drawable.default_umeditor_pic);
		}
	}
}
