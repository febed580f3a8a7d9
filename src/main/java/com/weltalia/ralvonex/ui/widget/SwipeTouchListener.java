/*
 * Feeds every touch event to the layout's gestureDetector and returns false, so the view's own
 * touch handling still runs.
 */
package com.weltalia.ralvonex.ui.widget;

import android.view.MotionEvent;
import android.view.View;

class SwipeTouchListener implements View.OnTouchListener{
	
	final SwipeFloatLayout layout;
	
	SwipeTouchListener(SwipeFloatLayout swipeFloatLayout){
		layout = swipeFloatLayout;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		layout.gestureDetector.onTouchEvent(event);
		return false;
	}
}
