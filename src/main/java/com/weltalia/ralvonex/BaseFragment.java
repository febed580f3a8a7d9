package com.weltalia.ralvonex;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.weltalia.ralvonex.baidu.BaiduLocationAdapter;
import com.weltalia.ralvonex.baidu.BaiduLocationListener;
import com.weltalia.ralvonex.http.AgHttp;

/**
 * Base of the app's fragments: the HTTP and comment clients, the root view with its toolbar and
 * pull-to-refresh, a progress dialog, loading the next page at the end of a list, and the
 * device's location.
 */
public class BaseFragment extends Fragment implements BaiduLocationListener,
        SwipeRefreshLayout.OnChildScrollUpCallback {

    public AgHttp agHttp;
    public CyanSdk cyanSdk;
    public SwipeRefreshLayout swipeRefresh;
    /** True while a page is being loaded. */
    public boolean loading;

    public LocationClient locationClient;
    /** The last fix, [0] latitude and [1] longitude; null until one arrived. */
    public double[] geoPoint;
    public String province;
    public String city;
    /** The address of the last fix. */
    public String placeName;

    private View rootView;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        agHttp = AgHttp.getInstance(getActivity());
        cyanSdk = CyanSdk.getInstance(getActivity());
    }

    @Override
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
        }
        dismissProgress();
        super.onDestroy();
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    /** Makes the root view's toolbar the activity's action bar; null when the layout has none. */
    public Toolbar setupDefaultToolbar() {
        if (rootView == null) {
            return null;
        }
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        if (toolbar != null && getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                // the layouts show the title in their own label
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
        return toolbar;
    }

    public Toolbar setupToolbar(int titleRes) {
        return setupToolbar(getString(titleRes));
    }

    public Toolbar setupToolbar(String title) {
        Toolbar toolbar = setupDefaultToolbar();
        if (toolbar != null) {
            TextView label = (TextView) toolbar.findViewById(R.id.toolbar_label_tv);
            if (label != null) {
                label.setText(title);
            }
        }
        return toolbar;
    }

    /** Shows the icons of the overflow menu's items too. */
    public void setMenuIconVisible(Menu menu) {
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
    }

    public void showProgress(String message) {
        dismissProgress();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void showSubmitProgress() {
        showProgress("正在提交...");
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /** Finds the pull-to-refresh layout of the root view; its child scroll check asks canChildScrollUp(). */
    public void initSwipeRefresh() {
        if (rootView != null) {
            swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
        }
        if (swipeRefresh != null) {
            swipeRefresh.setOnChildScrollUpCallback(this);
        }
    }

    /** Turns pull-to-refresh on or off, here and in the child fragments (the pages of a pager). */
    public void setRefreshEnabled(boolean enabled) {
        if (swipeRefresh != null) {
            swipeRefresh.setEnabled(enabled);
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof BaseFragment) {
                ((BaseFragment) child).setRefreshEnabled(enabled);
            }
        }
    }

    /** Overridden by fragments whose list is not the refresh layout's direct child. */
    public boolean canChildScrollUp() {
        return false;
    }

    @Override
    public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
        return canChildScrollUp() || (child != null && child.canScrollVertically(-1));
    }

    /** Called when a list was scrolled to its end (the top for attachLinearTopListener). */
    public void onLoadMore() {
    }

    public void attachLinearBottomListener(RecyclerView list) {
        list.addOnScrollListener(new LoadMoreListener(this, false));
    }

    public void attachGridScrollListener(RecyclerView list) {
        list.addOnScrollListener(new LoadMoreListener(this, false));
    }

    public void attachStaggeredScrollListener(RecyclerView list) {
        list.addOnScrollListener(new LoadMoreListener(this, false));
    }

    public void attachLinearTopListener(RecyclerView list) {
        list.addOnScrollListener(new LoadMoreListener(this, true));
    }

    /** Creates the location client; requestLocation() then asks it for a fix. */
    public void initBaiduLocation() {
        if (locationClient == null) {
            locationClient = new LocationClient(getActivity());
            locationClient.registerLocationListener(new BaiduLocationAdapter(this));
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            locationClient.setLocOption(option);
        }
    }

    public void requestLocation() {
        startLocation(locationClient);
    }

    /** Starts the client, or asks it again when it runs; the fix reaches the client's fragment. */
    public void startLocation(LocationClient client) {
        if (client == null) {
            return;
        }
        if (client.isStarted()) {
            client.requestLocation();
        } else {
            client.start();
        }
    }

    @Override
    public void handleLocation(BDLocation location) {
        if (location != null) {
            geoPoint = new double[]{location.getLatitude(), location.getLongitude()};
            province = location.getProvince();
            city = location.getCity();
            placeName = location.getAddrStr();
        }
        onObtainLocation();
    }

    /** Called after each location report; geoPoint stays null when none arrived. */
    public void onObtainLocation() {
    }

    private static class LoadMoreListener extends RecyclerView.OnScrollListener {
        final BaseFragment fragment;
        final boolean top;

        LoadMoreListener(BaseFragment fragment, boolean top) {
            this.fragment = fragment;
            this.top = top;
        }

        @Override
        public void onScrolled(RecyclerView list, int dx, int dy) {
            if (top ? (dy < 0 && !list.canScrollVertically(-1)) : (dy > 0 && !list.canScrollVertically(1))) {
                fragment.onLoadMore();
            }
        }
    }
}
