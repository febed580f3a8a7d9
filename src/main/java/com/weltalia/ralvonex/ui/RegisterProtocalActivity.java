/*
 * Hosts the registration agreement fragment in the window's content container. It adds the
 * fragment only when the container is empty, so recreation keeps the restored fragment rather than
 * adding another.
 */
package com.weltalia.ralvonex.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.weltalia.ralvonex.BaseActivity;

public class RegisterProtocalActivity extends BaseActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(android.R.id.content);

        if(null == fragment){
        	fragment = new RegisterProtocalActivity$RegisterProtocalFragment();
        	fm.beginTransaction().add(android.R.id.content, fragment).commit();
        }
	}
}
