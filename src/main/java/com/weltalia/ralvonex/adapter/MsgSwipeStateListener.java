package com.weltalia.ralvonex.adapter;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.d_2;

/**
 * Swipe state callback for message rows. The override here does nothing.
 */
class MsgSwipeStateListener implements d_2 {
    final MsgListWithDeleteAdapter adapter;

    MsgSwipeStateListener(MsgListWithDeleteAdapter msgListWithDeleteAdapter) {
        this.adapter = msgListWithDeleteAdapter;
    }

    public void a(SwipeLayout swipeLayout, boolean z) {
    }
}
