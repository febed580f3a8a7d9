/*
 * One-shot pre-draw hook that snapshots the header background view's drawing cache and hands that
 * bitmap, with the overlay view, to BlurUtil.blurBackground.
 */
package com.weltalia.ralvonex.ui;

import android.graphics.Bitmap;
import com.ralvonex.util.BlurUtil;

class MeFragmentV2ShareCapture implements android.view.ViewTreeObserver.OnPreDrawListener {

    final MeFragmentV2 fragment;

    MeFragmentV2ShareCapture(MeFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreDraw() {

        // Removing itself first makes this run on the first pre-draw pass only.
        fragment.headerBgView.getViewTreeObserver().removeOnPreDrawListener(this);
        fragment.headerBgView.buildDrawingCache();

        Bitmap bmp = fragment.headerBgView.getDrawingCache();
        BlurUtil.blurBackground(fragment.getActivity(), bmp, fragment.headerOverlayView);

        // Returning true lets the pending frame draw.
        return true;
    }
}
