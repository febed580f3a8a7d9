/*
 * Activity whose onCreate only sets the activity_my_attr layout as its content view.
 */
package com.weltalia.ralvonex.ui;

import android.os.Bundle;

import com.weltalia.ralvonex.BaseActivity;
import com.weltalia.ralvonex.R;

public class PiMyAttrActivity extends BaseActivity  {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_attr);
    }
}
