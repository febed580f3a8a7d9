/*
 * Hosts the apply-list fragment in the content view. The fragment is added only when none is
 * attached there yet, so a recreated activity keeps its restored fragment instead of stacking a
 * second one.
 */
package com.weltalia.ralvonex.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.weltalia.ralvonex.BaseActivity;

/**
 * 活动报名人列表
 *
 */
public class ActivityApplyListActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FragmentManager manager = getSupportFragmentManager();
		Fragment f = null;
		if((f = manager.findFragmentById(android.R.id.content)) == null) {
			f = new ActivityApplyListActivity$ActivityApplyFragment();
			manager.beginTransaction().add(android.R.id.content, f).commit();
		}
	}
}
