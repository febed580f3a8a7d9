/*
 * Hosts the role-selection fragment in the content area.
 */
package com.weltalia.ralvonex.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.weltalia.ralvonex.BaseActivity;

public class UserManRegisterRoleSlctActivity extends BaseActivity {

	UserManRegisterRoleSlctActivity$UserManRegisterRoleSlctFrg frg;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FragmentManager fm = getSupportFragmentManager();
		Fragment containerFrg = fm.findFragmentById(android.R.id.content);
		// The fragment is added only on a fresh start. After recreation the existing one is kept
		// and frg stays null, and nothing here reads it.
		if (containerFrg == null) {
			frg = new UserManRegisterRoleSlctActivity$UserManRegisterRoleSlctFrg();
			fm.beginTransaction().add(android.R.id.content, frg).commit();
		}
	}
}
