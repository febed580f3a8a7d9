/*
 * Hosts the detail fragment in the window's content view. It adds a fragment only when none is
 * already attached there, so a fragment restored after the activity is recreated is not added a
 * second time.
 */
package com.weltalia.ralvonex.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.weltalia.ralvonex.BaseActivity;

public class ActivityDetailActivityV2 extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FragmentManager fragmentManager = getSupportFragmentManager();
		Fragment fragment = fragmentManager.findFragmentById(android.R.id.content);
		if (fragment == null) {
			fragment = new ActivityDetailActivityV2$ActivityDetailFrg();
			fragmentManager.beginTransaction().add(android.R.id.content, fragment).commit();
		}
	}
}
