/*
 * Hosts the registration fragment in the content area and forwards checkbox clicks to it.
 */
package com.weltalia.ralvonex.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.weltalia.ralvonex.BaseActivity;

public class UserManRegisterActivity extends BaseActivity {

	UserManRegisterActivity$UserManRegisterFrg frg;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FragmentManager fm = getSupportFragmentManager();
		// After recreation the fragment manager already holds the fragment, so it is reused
		// instead of being added twice. frg is set in both cases.
		Fragment containerFrg = fm.findFragmentById(android.R.id.content);
		if (containerFrg == null) {
			frg = new UserManRegisterActivity$UserManRegisterFrg();
			fm.beginTransaction().add(android.R.id.content, frg).commit();
		} else if (containerFrg instanceof UserManRegisterActivity$UserManRegisterFrg) {
			frg = (UserManRegisterActivity$UserManRegisterFrg) containerFrg;
		}
	}
	
	
    /**
     * Does nothing when no registration fragment is held.
     */
    public void onCheckboxClicked(View view) {
        if (frg != null) {
        	frg.onCheckboxClicked(view);
        }
    }
}
