/*
 * Hosts the user detail fragment in the window's content area. It adds a new fragment only when
 * none is attached there, so a fragment restored after recreation is reused rather than
 * duplicated.
 */
package com.weltalia.ralvonex.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.weltalia.ralvonex.BaseActivity;

public class UserDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager mgr = getSupportFragmentManager();
        Fragment fragment = mgr.findFragmentById(android.R.id.content);
        if (fragment == null) {
            fragment = new UserDetailActivity$UserDetailFragment();
            mgr.beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
