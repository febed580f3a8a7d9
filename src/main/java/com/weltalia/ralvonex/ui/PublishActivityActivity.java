/*
 * Shows a two-pane layout and, when back is pressed, tells the publish fragment in the detail
 * container to cancel its upload task and pending requests before default key handling runs.
 */
package com.weltalia.ralvonex.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.weltalia.ralvonex.BaseActivity;
import com.weltalia.ralvonex.R;

public class PublishActivityActivity  extends BaseActivity{

	Fragment fragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_pane);
        FragmentManager fm = getSupportFragmentManager();
        // Kept so onKeyDown can reach it; it is cast to PublishActivityFragment there.
        fragment = fm.findFragmentById(R.id.detail);
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			((PublishActivityFragment)fragment).cancelRequests(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}
}
