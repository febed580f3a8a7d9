/*
 * Volley image callback that shows one loaded bitmap in both the header background and the avatar
 * view, then calls setupHeaderDraw. Errors and empty responses put the bundled placeholder in both
 * views instead.
 */
package com.weltalia.ralvonex.ui;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.weltalia.ralvonex.R;

class MeFragmentV2ImageListener implements ImageLoader.ImageListener {

    final MeFragmentV2 fragment;

    MeFragmentV2ImageListener(MeFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.headerBgView.setImageResource(R.drawable.avatar125_125);
        fragment.avatarView.setImageResource(R.drawable.avatar125_125);
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // A null bitmap comes with Volley's immediate reply for an uncached image, so
        // setupHeaderDraw runs only once a real bitmap is present.
        if (response.getBitmap() != null) {
            fragment.headerBgView.setImageBitmap(response.getBitmap());
            fragment.avatarView.setImageBitmap(response.getBitmap());
            fragment.setupHeaderDraw();
        } else {
            fragment.headerBgView.setImageResource(R.drawable.avatar125_125);
            fragment.avatarView.setImageResource(R.drawable.avatar125_125);
        }
    }
}
