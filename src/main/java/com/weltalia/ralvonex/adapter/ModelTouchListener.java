/*
 * Returns true for every touch event. That tells Android the event is handled, so the view's own
 * touch handling, including click listeners, does not run.
 */
package com.weltalia.ralvonex.adapter;

import android.view.MotionEvent;
import android.view.View;

class ModelTouchListener implements View.OnTouchListener {
    final ModelListAdapter adapter;
    final ModelListAdapter$ViewHolder holder;

    ModelTouchListener(ModelListAdapter$ViewHolder viewHolder, ModelListAdapter modelListAdapter) {
        this.holder = viewHolder;
        this.adapter = modelListAdapter;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
