/*
 * Displays the personal info screen by setting the common_container layout as its content view;
 * the activity adds no fragment or other logic of its own.
 */
package com.weltalia.ralvonex.ui;

import android.os.Bundle;

import com.weltalia.ralvonex.BaseActivity;
import com.weltalia.ralvonex.R;

public class PersonalInfoActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_container);

    }

}
