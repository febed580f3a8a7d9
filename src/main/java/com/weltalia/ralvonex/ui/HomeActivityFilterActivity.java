/*
 * Hosts the filter fragment in the content view and forwards onScopeRadioClicked and
 * onSortRadioClicked to it, because the fragment holds the selection state. On recreation it
 * rebinds to the fragment the fragment manager restored instead of adding a second one.
 */
package com.weltalia.ralvonex.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.weltalia.ralvonex.BaseActivity;

public class HomeActivityFilterActivity extends BaseActivity {

    HomeActivityFilterActivity$HomeFilterFragment filterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        // After a configuration change the restored fragment is already in android.R.id.content.
        // Looking it up first prevents a duplicate and keeps filterFragment pointing at the live
        // instance.
        Fragment form = fm.findFragmentById(android.R.id.content);
        if (form == null) {
            filterFragment = new HomeActivityFilterActivity$HomeFilterFragment();
            fm.beginTransaction()
                    .add(android.R.id.content, filterFragment)
                    .commit();
        } else if (form instanceof HomeActivityFilterActivity$HomeFilterFragment) {
            filterFragment = (HomeActivityFilterActivity$HomeFilterFragment) form;
        }
    }


    public void onScopeRadioClicked(View view) {
        // filterFragment stays null if the content view holds some other fragment, and in that
        // case the click is dropped.
        if (filterFragment != null) {
            filterFragment.onScopeRadioClicked(view);
        }
    }

    public void onSortRadioClicked(View view) {
        if (filterFragment != null) {
            filterFragment.onSortRadioClicked(view);
        }
    }


}
