/*
 * Volley image callback that sets TipActivity's window background to the loaded bitmap. It uses
 * the default_launch drawable when loading fails or when no bitmap is available yet.
 */
package com.weltalia.ralvonex.ui;

import android.graphics.drawable.BitmapDrawable;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.weltalia.ralvonex.R;

class TipBackgroundImageListener implements ImageLoader.ImageListener {

    private final TipActivity activity;

    TipBackgroundImageListener(TipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.getWindow().setBackgroundDrawableResource(R.drawable.default_launch);
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        if (response.getBitmap() != null) {
            // Building the BitmapDrawable with the activity's resources gives it the screen
            // density, so the bitmap scales to match the display.
            activity.getWindow().setBackgroundDrawable(new BitmapDrawable(
                    activity.getResources(), response.getBitmap()));
        } else {
            activity.getWindow().setBackgroundDrawableResource(R.drawable.default_launch);
        }
    }
}
