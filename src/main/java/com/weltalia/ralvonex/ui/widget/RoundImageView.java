package com.weltalia.ralvonex.ui.widget;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * An image with rounded corners (4dp).
 */
public class RoundImageView extends BezelImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void outline(Path path, int w, int h) {
        float radius = 4 * getResources().getDisplayMetrics().density;
        path.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }
}
