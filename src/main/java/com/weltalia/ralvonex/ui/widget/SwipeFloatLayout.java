package com.weltalia.ralvonex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A layout whose last child floats over the others: a swipe to the left shows it, a swipe to the right hides it.
 */
public class SwipeFloatLayout extends FrameLayout {

    View floatView;
    GestureDetector gestureDetector;

    public SwipeFloatLayout(Context context) {
        this(context, null);
    }

    public SwipeFloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new SwipeGestureListener(this));
        setOnTouchListener(new SwipeTouchListener(this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            floatView = getChildAt(getChildCount() - 1);
        }
    }
}
