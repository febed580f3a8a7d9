package com.weltalia.ralvonex;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's activities. The fragments' toolbars become its support action bar.
 */
public class BaseActivity extends AppCompatActivity {

    public AgApp app;
    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (AgApp) getApplication();
        mContext = this;
    }
}
