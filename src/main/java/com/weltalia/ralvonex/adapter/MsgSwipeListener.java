/*
 * Swipe listener for message rows that keeps the adapter but does nothing when a row's swipe
 * layout opens.
 */
package com.weltalia.ralvonex.adapter;

import com.daimajia.swipe.SwipeLayout;

class MsgSwipeListener extends com.daimajia.swipe.SimpleSwipeListener {
    final MsgListWithDeleteAdapter adapter;

    MsgSwipeListener(MsgListWithDeleteAdapter msgListWithDeleteAdapter) {
        this.adapter = msgListWithDeleteAdapter;
    }

    public void onOpen(SwipeLayout swipeLayout) {
    }
}
