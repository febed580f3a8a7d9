package com.weltalia.ralvonex.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.ralvonex.util.BlurUtil;

/**
 * Shows, blurred, the part of the blurred view that lies behind it. Both views are expected in the
 * same parent, the blurred one at its top left. The blur is made again whenever the blurred view
 * has changed (a new picture) before a frame is drawn.
 */
public class BlurringView extends ImageView implements ViewTreeObserver.OnPreDrawListener {

    private View blurredView;
    private boolean blurred;

    public BlurringView(Context context) {
        super(context);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
        blurred = false;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onPreDraw() {
        // BlurUtil works on a copy 50 times smaller than this view.
        if (blurredView != null && (!blurred || blurredView.isDirty())
                && blurredView.getWidth() > 0 && blurredView.getHeight() > 0
                && getWidth() >= 50 && getHeight() >= 50) {
            Bitmap bitmap = Bitmap.createBitmap(blurredView.getWidth(), blurredView.getHeight(),
                    Bitmap.Config.ARGB_8888);
            blurredView.draw(new Canvas(bitmap));
            BlurUtil.blurBackground(getContext(), bitmap, this);
            bitmap.recycle();
            blurred = true;
        }
        return true;
    }
}
