/*
 * Hosts the description fragment in the content view. The fragment is added only when none is
 * attached there yet, so a recreated activity keeps its restored fragment instead of adding a
 * duplicate.
 */
package com.weltalia.ralvonex.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.weltalia.ralvonex.BaseActivity;

/**
 * 显示活动介绍的webview
 *
 */
public class ActivityDescribleActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FragmentManager fm = getSupportFragmentManager();
		Fragment f = null;
		if((f =fm.findFragmentById(android.R.id.content)) == null) {
			f = new ActivityDescribleActivity$ActivityDescribleFragment();
			fm.beginTransaction().add(android.R.id.content, f).commit();
		}
	}
}
