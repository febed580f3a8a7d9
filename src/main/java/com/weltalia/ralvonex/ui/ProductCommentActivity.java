/*
 * Hosts the product comment fragment directly in the content frame. It adds the fragment only when
 * none is there, so one restored by the FragmentManager after recreation is not duplicated.
 */
package com.weltalia.ralvonex.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.weltalia.ralvonex.BaseActivity;

public class ProductCommentActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager mgr = getSupportFragmentManager();
        Fragment f = mgr.findFragmentById(android.R.id.content);
        if (f == null) {
            f = new ProductCommentActivity$ProductCommentFrg();
            mgr.beginTransaction().add(android.R.id.content, f).commit();
        }
    }
}
