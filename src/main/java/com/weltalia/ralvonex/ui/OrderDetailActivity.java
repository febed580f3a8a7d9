/*
 * Hosts one OrderDetailActivity$OrderDetailFrg fragment in the activity's root content view,
 * adding it only when none is there yet.
 */
package com.weltalia.ralvonex.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.weltalia.ralvonex.BaseActivity;

public class OrderDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FragmentManager fm = getSupportFragmentManager();
		Fragment existingFragment = fm.findFragmentById(android.R.id.content);
		// When the activity is recreated, the fragment manager restores the earlier fragment into
		// android.R.id.content, so adding another one here would stack a duplicate.
		if (existingFragment == null) {
			OrderDetailActivity$OrderDetailFrg newFrg = new OrderDetailActivity$OrderDetailFrg();
			fm.beginTransaction().add(android.R.id.content, newFrg).commit();
		}
	}

}
