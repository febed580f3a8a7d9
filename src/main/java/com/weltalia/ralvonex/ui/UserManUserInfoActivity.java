/*
 * Hosts the registration-info fragment in the activity's content area.
 */
package com.weltalia.ralvonex.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.weltalia.ralvonex.BaseActivity;

/** Fill user basic information after register.
 * 填写头像、昵称和角色信息
 */
public class UserManUserInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FragmentManager fm = getSupportFragmentManager();
		Fragment userInfoFrg = fm.findFragmentById(android.R.id.content);

		// Adds the fragment only when none has been restored, so recreation after a configuration
		// change does not stack a second copy.
		if (userInfoFrg == null) {
			userInfoFrg = new UserManUserInfoActivity$UserManUserInfoFrg();
			fm.beginTransaction()
				.add(android.R.id.content, userInfoFrg)
				.commit();
		}

	}
}
