/*
 * Receives the user's icon from the Volley image loader and shows the same bitmap in both the
 * cover and the avatar views, with an error placeholder when loading fails.
 */
package com.weltalia.ralvonex.ui;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.weltalia.ralvonex.R;

class AvatarImageListener2 implements ImageLoader.ImageListener {

    final UserInfoResponseListener owner;

    AvatarImageListener2(UserInfoResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.fragment.coverImg.setImageResource(R.drawable.vector_drawable_placeholder_error);
        owner.fragment.avatarView.setImageResource(R.drawable.vector_drawable_placeholder_error);
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // Volley can call back immediately with no bitmap before the fetch completes, so the
        // placeholder shows until a later call brings the image.
        if (response.getBitmap() != null) {
            owner.fragment.coverImg.setImageBitmap(response.getBitmap());
            owner.fragment.avatarView.setImageBitmap(response.getBitmap());
            owner.fragment.setupCoverPreDraw();
        } else {
            owner.fragment.coverImg.setImageResource(R.drawable.vector_drawable_placeholder_error);
            owner.fragment.avatarView.setImageResource(R.drawable.vector_drawable_placeholder_error);
        }
    }

}
