/*
 * A Runnable that hides the fragment's overlay text by setting it GONE; it must run on the UI
 * thread.
 */
package com.weltalia.ralvonex.citylist;

import android.view.View;

/** Hides the sectioning character. */
class HideOverlayTask implements Runnable {
    final CitylistActivity$CitylistFrg fragment;

    HideOverlayTask(CitylistActivity$CitylistFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.overlayText.setVisibility(View.GONE);
    }
};
