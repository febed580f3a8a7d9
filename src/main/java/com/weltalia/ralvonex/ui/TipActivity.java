package com.weltalia.ralvonex.ui;

import android.os.Bundle;
import android.os.Handler;

import com.weltalia.ralvonex.BaseActivity;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.http.ServerAddress;

/**
 * The launcher: shows the start picture from the server (default_launch until it arrives or when
 * it fails) for a moment, then goes on to the guide on a first run or after an upgrade, else to
 * the main frame.
 */
public class TipActivity extends BaseActivity {

    /** How long the start picture shows, in milliseconds. */
    static final long SPLASH_TIME = 2000;

    private final Handler handler = new Handler();
    private TipStartupRunnable startup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.default_launch);
        AgHttp.getInstance(this).getImageLoader().get(ServerAddress.url("/files/xiangce2/start.jpg"),
                new TipBackgroundImageListener(this));
        startup = new TipStartupRunnable(this);
        handler.postDelayed(startup, SPLASH_TIME);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early (back) does not open another screen later.
        handler.removeCallbacks(startup);
        super.onDestroy();
    }
}
