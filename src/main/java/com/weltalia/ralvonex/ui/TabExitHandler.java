/*
 * Handler that clears TabActivity's isExit flag whenever any message arrives, whatever its what
 * value.
 */
package com.weltalia.ralvonex.ui;

import android.os.Handler;
import android.os.Message;

class TabExitHandler extends Handler {

    private final TabActivity activity;

    TabExitHandler(TabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.isExit = false;
    }
}
