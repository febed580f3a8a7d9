/*
 * Double-click listener for a message row's swipe layout that keeps the adapter but takes no
 * action on a double click.
 */
package com.weltalia.ralvonex.adapter;

import com.daimajia.swipe.SwipeLayout;

class MsgSwipeStateListener implements SwipeLayout.DoubleClickListener {
    final MsgListWithDeleteAdapter adapter;

    MsgSwipeStateListener(MsgListWithDeleteAdapter msgListWithDeleteAdapter) {
        this.adapter = msgListWithDeleteAdapter;
    }

    public void onDoubleClick(SwipeLayout swipeLayout, boolean z) {
    }
}
