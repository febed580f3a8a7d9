/*
 * Deletes an activity on tap by calling the adapter's static deleteActivity with the activity id
 * and the row position fixed when the listener was built.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import com.weltalia.ralvonex.model.Activity;

class MyActivityActionListener implements View.OnClickListener {
    final int position;
    final MyActivityListAdapter adapter;
    final Activity activity;

    MyActivityActionListener(MyActivityListAdapter adapter, Activity activity, int position) {
        this.adapter = adapter;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        MyActivityListAdapter.deleteActivity(this.adapter, this.adapter.context, this.activity.aid, this.position);
    }
}
