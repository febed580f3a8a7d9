/*
 * Shows the order publishing layout and forwards back presses to the PublishOrderFragment it
 * contains.
 */
package com.weltalia.ralvonex.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.weltalia.ralvonex.BaseActivity;
import com.weltalia.ralvonex.R;

/**
 * Activity to host Publish Order fragment
 */
public class PublishOrderActivity extends BaseActivity {

    Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_order);
        // The fragment is declared in the layout, so it can be looked up right after
        // setContentView.
        fragment = getSupportFragmentManager().findFragmentById(R.id.publish_order);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // pass the back key on to the hosted fragment
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ((PublishOrderFragment) fragment).cancelPendingRequests(keyCode, event);
        }
        // The back key is still passed on, so cancelling requests does not stop the normal back
        // handling.
        return super.onKeyDown(keyCode, event);
    }
}
