/*
 * One-shot pre-draw listener that captures coverImg's drawing cache and passes it to
 * BlurUtil.blurBackground, with badgeImg as the target view.
 */
package com.weltalia.ralvonex.ui;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;

import com.ralvonex.util.BlurUtil;

class UserDetailBlurPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    private final UserDetailActivity$UserDetailFragment fragment;

    UserDetailBlurPreDrawListener(UserDetailActivity$UserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreDraw() {
        if (fragment.coverImg != null) {
            // The listener removes itself first, so the capture runs only on the first pre-draw
            // after registration rather than on every frame.
            fragment.coverImg.getViewTreeObserver().removeOnPreDrawListener(this);
            fragment.coverImg.buildDrawingCache();
            Bitmap bmp = fragment.coverImg.getDrawingCache();
            if (bmp != null && fragment.badgeImg != null) {
                BlurUtil.blurBackground(fragment.getActivity(), bmp, fragment.badgeImg);
            }
        }
        // Returning true lets the current frame go ahead and draw.
        return true;
    }
}
