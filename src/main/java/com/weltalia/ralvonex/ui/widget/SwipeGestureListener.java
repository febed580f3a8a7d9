/*
 * Fling handler for SwipeFloatLayout: a horizontal fling of more than 35 px to the left shows its
 * floatView and one to the right hides it, and the fling is never consumed.
 */
package com.weltalia.ralvonex.ui.widget;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

	final SwipeFloatLayout layout;

	SwipeGestureListener(SwipeFloatLayout swipeFloatLayout) {
		layout = swipeFloatLayout;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Example: a down at x 300 and an up at x 250 move 50 px left, so the float view becomes
		// visible.
		if (e1.getX() - e2.getX() > 35 && Math.abs(velocityX) > 0) {
			Log.v("SwipeFloatLayout", "向左手势");
			if (layout.floatView != null) {
				layout.floatView.setVisibility(View.VISIBLE);
			}
		} else if (e2.getX() - e1.getX() > 35 && Math.abs(velocityX) > 0) {// 向右手势
			Log.v("SwipeFloatLayout", "向右手势");
			if (layout.floatView != null) {
				layout.floatView.setVisibility(View.GONE);
			}
		} 
		return false;
	}
}
