package com.weltalia.ralvonex.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * Holds its children over white rings that spread out from its centre and fade, once started.
 */
public class RippleLayout extends FrameLayout implements ValueAnimator.AnimatorUpdateListener {

    private static final int RIPPLE_COUNT = 3;

    private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ValueAnimator animator;
    private float fraction;

    public RippleLayout(Context context) {
        this(context, null);
    }

    public RippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ripplePaint.setColor(Color.WHITE);
        setWillNotDraw(false);
    }

    public void startRipple() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(3000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(this);
        }
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        fraction = animation.getAnimatedFraction();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator == null) {
            return;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            // The rings are a third of a cycle apart; each fades as it grows.
            float f = (fraction + (float) i / RIPPLE_COUNT) % 1f;
            ripplePaint.setAlpha((int) (128 * (1f - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, f * maxRadius, ripplePaint);
        }
    }
}
