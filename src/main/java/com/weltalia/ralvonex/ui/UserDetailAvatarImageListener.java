/*
 * Volley image callback that puts one loaded bitmap into both the fragment's cover image and its
 * avatar, then starts the fragment's cover pre-draw setup. On an error or a null bitmap, both
 * views get bg_male and that setup is skipped.
 */
package com.weltalia.ralvonex.ui;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.weltalia.ralvonex.R;

class UserDetailAvatarImageListener implements ImageLoader.ImageListener {

    private final UserDetailActivity$UserDetailFragment fragment;

    UserDetailAvatarImageListener(UserDetailActivity$UserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.coverImg.setImageResource(R.drawable.bg_male);
        fragment.avatarView.setImageResource(R.drawable.bg_male);
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        if (response.getBitmap() != null) {
            fragment.coverImg.setImageBitmap(response.getBitmap());

            fragment.avatarView.setImageBitmap(response.getBitmap());
            // This call comes only after coverImg holds the real bitmap, so the pre-draw work
            // reads the loaded image rather than a placeholder.
            fragment.setupCoverPreDraw();
        } else {
            // 使用默认图片避免用户看到一片空白
            fragment.coverImg.setImageResource(R.drawable.bg_male);
            fragment.avatarView.setImageResource(R.drawable.bg_male);
        }
    }
}
