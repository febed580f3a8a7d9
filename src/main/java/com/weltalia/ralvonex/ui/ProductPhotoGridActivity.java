/*
 * Shows the photo grid fragment full screen, adding it to the content container only when none is
 * there yet.
 */
package com.weltalia.ralvonex.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.weltalia.ralvonex.BaseActivity;

public class ProductPhotoGridActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        FragmentManager fm = getSupportFragmentManager();
        // A fragment the FragmentManager restored after recreation is reused, so a second copy is
        // never added over it.
        Fragment frg = fm.findFragmentById(android.R.id.content);
        if (frg == null)
        {
            frg = new ProductPhotoGridActivity$ProductPhotoGridFrg();
            fm.beginTransaction().add(android.R.id.content, frg).commit();
       }
    }

}
