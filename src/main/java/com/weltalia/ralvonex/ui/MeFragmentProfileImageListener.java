/*
 * Volley image callback that puts the loaded bitmap into the fragment's profile image view, or the
 * bundled avatar placeholder when loading fails or yields no bitmap.
 */
package com.weltalia.ralvonex.ui;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.weltalia.ralvonex.R;

class MeFragmentProfileImageListener implements ImageLoader.ImageListener {
    final MeFragment fragment;

    MeFragmentProfileImageListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Any load error shows the placeholder in place of whatever the view held before.
        fragment.profileImgBiv.setImageResource(R.drawable.avatar125_125);
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // Volley may call this first with isImmediate true and a null bitmap while the request is
        // still in flight; that case shows the placeholder until the real bitmap arrives.
        if (response.getBitmap() != null) {
            fragment.profileImgBiv.setImageBitmap(response.getBitmap());
        } else {
            fragment.profileImgBiv.setImageResource(R.drawable.avatar125_125);
        }
    }
}
