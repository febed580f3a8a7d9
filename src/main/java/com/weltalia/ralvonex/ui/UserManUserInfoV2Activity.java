/*
 * Hosts the second registration-info fragment and defines the role codes that both registration
 * fragments send.
 */
package com.weltalia.ralvonex.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.weltalia.ralvonex.BaseActivity;

public class UserManUserInfoV2Activity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FragmentManager fm = getSupportFragmentManager();
		Fragment userInfoFrg = fm.findFragmentById(android.R.id.content);

		// Adds the fragment only when none has been restored, so recreation keeps a single copy.
		if (userInfoFrg == null) {
			userInfoFrg = new UserManUserInfoV2Activity$UserManUserInfoFrg();
			fm.beginTransaction()
				.add(android.R.id.content, userInfoFrg)
				.commit();
		}
	}

	/**
	 * Role codes sent under the role parameter and read from the role_type extra.
	 */
	public static final int ROLE_USER       = 1;
	public static final int ROLE_CAMERAMAN  = 3;
}
