package com.weltalia.ralvonex.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.Toast;

import com.ralvonex.util.PreferenceUtil;
import com.ralvonex.util.ViewUtil;
import com.weltalia.ralvonex.BaseActivity;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.http.ServerAddress;
import com.weltalia.ralvonex.model.Activity;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.Order;
import com.weltalia.ralvonex.ui.widget.TabItemLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * The main frame: five tabs (home, works, publish, messages, me) with the unread badge on the
 * messages tab. A push notification opens it on a tab (currentPage) or forwards it to an order or
 * an activity ("type" 1 with "order_info", 2 with "activity_info").
 */
public class TabActivity extends BaseActivity implements PublishItemCallback,
        TabHost.OnTabChangeListener {

    /** The tab to show when the frame is next created (3 = messages); set by a push. */
    public static int currentPage;

    public FragmentTabHost mTabHost;
    /** The unread badge of the messages tab. */
    public View mMsgUnreadView;
    /** True for two seconds after the first press of back. */
    boolean isExit;

    private TabExitHandler exitHandler;
    private TabMessageReceiver messageReceiver;
    /** The tab shown, and the one shown before it (the publish tab goes back to that one). */
    private int shownTab, previousTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        app.initialized = true;
        exitHandler = new TabExitHandler(this);

        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        addTab("home", R.drawable.tab_home, HomeFragment.class);
        addTab("product", R.drawable.tab_found, ProductFragment.class);
        addTab("publish", R.drawable.tab_add, PublishFragment.class);
        TabItemLayout messageTab = addTab("message", R.drawable.tab_message, MessageFragment.class);
        addTab("me", R.drawable.tab_me, MeFragmentV2.class);
        mMsgUnreadView = messageTab.badge;

        Intent intent = getIntent();
        // A log-in (or skipping it) starts on the home tab; a push may ask for another one.
        if (intent.getBooleanExtra("from_login", false) || intent.getBooleanExtra("is_skip", false)) {
            currentPage = 0;
        }
        mTabHost.setCurrentTab(currentPage);
        shownTab = previousTab = currentPage;
        currentPage = 0;
        mTabHost.setOnTabChangedListener(this);

        messageReceiver = new TabMessageReceiver(this);
        registerReceiver(messageReceiver, new IntentFilter("com.weltalia.aperture.MESSAGE_RECEIVED_ACTION"));

        openPushTarget(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the unread badge of a logged-in user
        String token = PreferenceUtil.getString2(this, "token", "");
        if (!ViewUtil.isBlank(token)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("token", token);
            AgHttp.getInstance(this).requestNetwork(AgResponse.class, ServerAddress.url("/aapi/unread"), null,
                    params, new TabUnreadResponseListener(this), new TabErrorListener(this));
        }
    }

    private TabItemLayout addTab(String tag, int iconRes, Class<?> fragment) {
        TabItemLayout indicator = new TabItemLayout(this, iconRes);
        mTabHost.addTab(mTabHost.newTabSpec(tag).setIndicator(indicator), fragment, null);
        return indicator;
    }

    /** Opens the order or the activity that a push notification names. */
    private void openPushTarget(Intent intent) {
        String type = intent.getStringExtra("type");
        if ("1".equals(type)) {
            Order order = intent.getParcelableExtra("order_info");
            Intent detail = new Intent(this, OrderDetailActivity.class);
            detail.putExtra("order_info", order);
            startActivity(detail);
        } else if ("2".equals(type)) {
            Activity activity = intent.getParcelableExtra("activity_info");
            Intent detail = new Intent(this, ActivityDetailActivityV2.class);
            detail.putExtra("activity_info", activity);
            startActivity(detail);
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        previousTab = shownTab;
        shownTab = mTabHost.getCurrentTab();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isExit) {
                finish();
            } else {
                isExit = true;
                Toast.makeText(this, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
                exitHandler.sendEmptyMessageDelayed(0, 2000);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(messageReceiver);
        exitHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onSelected(BaseFragment currentFragment) {
    }

    @Override
    public void onRemoved(BaseFragment currentFragment) {
    }

    @Override
    public void onUpdated(BaseFragment currentFragment) {
    }

    /** The index of the tab shown before the publish tab. */
    @Override
    public String getLabel() {
        return String.valueOf(previousTab);
    }
}
