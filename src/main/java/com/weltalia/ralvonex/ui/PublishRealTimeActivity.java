/*
 * Shows the real-time publishing screen by setting activity_publish_real_time as its content view,
 * with no other logic.
 */
package com.weltalia.ralvonex.ui;

import android.os.Bundle;

import com.weltalia.ralvonex.BaseActivity;
import com.weltalia.ralvonex.R;

public class PublishRealTimeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_real_time);
    }
}
