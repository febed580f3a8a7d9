/*
 * Hosts PickPictureActivity$PickPictureFragment as the whole content view. onCreate adds a new
 * fragment only when none is already in the content container, so after recreation the fragment
 * restored by the fragment manager is reused rather than duplicated.
 */
package com.weltalia.ralvonex.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.weltalia.ralvonex.BaseActivity;

public class PickPictureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        Fragment pickPictureFragment = fm.findFragmentById(android.R.id.content);
        if (pickPictureFragment == null) {
            pickPictureFragment = new PickPictureActivity$PickPictureFragment();
            fm.beginTransaction().add(android.R.id.content, pickPictureFragment).commit();
        }
    }

}
