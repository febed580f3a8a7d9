/*
 * Volley image callback that shows one loaded bitmap in both the fragment's background image and
 * its circular user image. On an error, or when no bitmap is available, both fall back to the
 * bg_male drawable.
 */
package com.weltalia.ralvonex.ui;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.weltalia.ralvonex.R;

class AvatarImageListener implements ImageLoader.ImageListener {

    private final PublishRealTimeSendActivity$PublishRealTimeSendFragment fragment;

    AvatarImageListener(PublishRealTimeSendActivity$PublishRealTimeSendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.backgroundImgIv.setImageResource(R.drawable.bg_male);
        fragment.userImgCiv.setImageResource(R.drawable.bg_male);
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // Volley's ImageLoader can call onResponse immediately with a null bitmap when the image
        // is not cached yet, so the default drawable shows until a later call delivers the real
        // bitmap.
        if (response.getBitmap() != null) {
            fragment.backgroundImgIv.setImageBitmap(response.getBitmap());
            fragment.userImgCiv.setImageBitmap(response.getBitmap());
        } else {
            fragment.backgroundImgIv.setImageResource(R.drawable.bg_male);
            fragment.userImgCiv.setImageResource(R.drawable.bg_male);
        }
    }
}
