/*
 * Shows a paged list of activities for a city, sorted and scoped by filter values copied from the
 * parent HomeFragment, with swipe-to-refresh and load-more at the list end. Each request goes
 * through AgHttp to the activelist endpoint with this fragment as both the success and error
 * listener. handleResponse and onErrorResponse then apply the result according to refreshType,
 * which every caller sets before loading. A null element appended to activities acts as the
 * load-more footer and is removed when the page arrives or fails. When the sort is SORT_FIRST, a
 * location fix is requested first, and onLocationResult starts the refresh with the coordinates.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.http.ServerAddress;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.adapter.ActivityListAdapter;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.Activity;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.Group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeActivityFragment extends BaseFragment implements OnRefreshListener, ErrorListener, Listener {

    @InjectView(R.id.activity_grid)
    RecyclerView mActivityList;
    @InjectView(android.R.id.empty)
    TextView mEmptyTv;

    LinearLayoutManager layoutManager;
    ActivityListAdapter adapter;
    /**
     * The adapter is built on this same list in onCreateView, so the list is changed in place and
     * then notified, never replaced.
     */
    ArrayList<Activity> activities = new ArrayList();
    /**
     * needLoad is true until the first visible-tab refresh has run, and it also controls the cache
     * load in onActivityCreated.
     */
    private boolean needLoad = true;
    private String pageSize = "10";
    private double lat;
    private double lng;
    /**
     * onResume sets this flag when it asks for a location, and onLocationResult refreshes only
     * while the flag is set.
     */
    private boolean locationPending = false;

    private String cityName="南京";
    private String cityCode = String.valueOf(320100);
    private String sortType = String.valueOf(HomeFilterActivity.HomeFilterFragment.SORT_SECOND);
    private String scopeType = String.valueOf(HomeFilterActivity.HomeFilterFragment.SCOPE_FIRST);

    /**
     * refreshType decides how a response is applied. While it is NONE, the switches in
     * handleResponse and onRequestFailed do nothing.
     */
    private RefreshState2 refreshType = RefreshState2.NONE;


    /**
     * currentPage starts at 1. totalPages comes from response.pages and limits onLoadMore.
     */
    private int currentPage;
    private int totalPages;
    private boolean userVisible = false;


    private void loadPage(int page, boolean toRequestNetwork) {
        if (this.agHttp == null) {
            this.agHttp = AgHttp.getInstance(getActivity());
        }

        // Type arguments are erased at runtime, so this is the raw AgResponse class. Group.class
        // and Activity.class are passed separately in the request call.
        Class responseClass = new AgResponse<Group<Activity>>().getClass();

        // Every parameter is a string. lat and lng stay 0.0, sent as "0.0", until a location fix
        // sets them.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("num", this.pageSize);
        params.put("city", cityName);
        params.put("type1", sortType);
        params.put("type2", scopeType);
        params.put("lng", String.valueOf(lng));
        params.put("lat", String.valueOf(lat));

        this.agHttp.requestData(toRequestNetwork, responseClass, ServerAddress.url("/aapi/activelist"), null, params, this, this, Group.class, Activity.class);
    }

    private void refreshComplete(List<Activity> activities) {
        Log.i(HomeActivityFragment.class.getSimpleName(), "onRefreshComplete");
        // The list is emptied before the new data goes in. With null data it stays empty and the
        // empty view is shown.
        this.activities.clear();
        this.adapter.notifyDataSetChanged();

        if (activities != null) {
            this.mEmptyTv.setVisibility(View.GONE);
            this.activities.addAll(activities);
            this.adapter.notifyDataSetChanged();
        } else {
            this.mEmptyTv.setVisibility(View.VISIBLE);
        }

        // The refresh spinner stops whether or not data arrived.
        swipeRefresh.setRefreshing(false);
    }

    private void loadMore(int page) {
        this.refreshType = RefreshState2.LOAD_MORE;
        loadPageAsync(page);
    }

    private void loadMoreComplete(List<Activity> activities) {
        Log.i(HomeActivityFragment.class.getSimpleName(), "onLoadMoreComplete");
        // Removes the last element, which is the null footer that onLoadMore added, before
        // appending the page. notifyItemRemoved uses the new size, which equals the footer's old
        // index. For example, 10 items plus the footer give size 11; removing index 10 leaves size
        // 10, and the notification is for index 10.
        this.activities.remove(this.activities.size() - 1);
        this.adapter.notifyItemRemoved(this.activities.size());

        this.activities.addAll(activities);
        this.adapter.notifyDataSetChanged();
    }

    private void removeLoadMoreFooter() {
        int last = this.activities.size() - 1;
        // The removal happens only when the last element is the null footer, so a second call or
        // an empty list changes nothing.
        if (last >= 0 && this.activities.get(last) == null) {
            this.activities.remove(last);
            this.adapter.notifyItemRemoved(last);
        }
    }

    private void onRequestFailed() {
        if (refreshType == RefreshState2.REFRESH) {
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(false);
            }
        } else if (refreshType == RefreshState2.LOAD_MORE) {
            removeLoadMoreFooter();
            // Undoes the increment made in onLoadMore, so the next scroll asks for the same page
            // again.
            this.currentPage -= 1;
        }
    }

    private void loadPageAsync(int page) {
        loadPage(page, true);
    }

    /**
     * The first load reads only the cache. Later refreshes and pages go to the network.
     */
    private void setLocationOption() {
        // The page is applied through refreshComplete because refreshType is REFRESH.
        refreshType = RefreshState2.REFRESH;
        currentPage = 1;
        loading = true;
        loadPage(currentPage, false);
    }

    private void manualRefresh() {
        Log.i(HomeActivityFragment.class.getSimpleName(), "Manual Refresh");
        // The spinner is turned on only for refreshes that did not start with a swipe, where it
        // would already be showing.
        if (swipeRefresh != null && !swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(true);
        }
        loading = true;
        reloadFirstPage();
    }

    private void reloadFirstPage() {
        refreshType = RefreshState2.REFRESH;
        currentPage = 1;

        loadPageAsync(currentPage);
    }

    public void handleResponse(AgResponse<Group<Activity>> response) {
        // loading is cleared on every outcome, so onLoadMore and later refreshes can run again.
        loading = false;

        if (response != null && "1".equals(response.status)) {

            Group<Activity> screenings = response.data;

            // A pages value that is not numeric makes Integer.valueOf throw NumberFormatException
            // here.
            totalPages = Integer.valueOf(response.pages);
            switch (refreshType) {
                case REFRESH:
                    refreshComplete(screenings);
                    break;
                case LOAD_MORE:
                    loadMoreComplete(screenings);
                    break;

            }
        } else if (response != null && "2".equals(response.status)) {
            // Status "2" empties the list during a refresh and drops the footer during load-more.
            switch (refreshType) {
                case REFRESH:
                    refreshComplete((List<Activity>) null);
                    break;
                case LOAD_MORE:
                    removeLoadMoreFooter();
                    break;
            }
        } else {
            // A null response or any status other than "1" or "2" is handled the same way as a
            // network error.
            onRequestFailed();
        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Only one load runs at a time, and a page is requested only while more remain. For
        // example, currentPage 3 with totalPages 3 does nothing.
        if (!loading) {
            if (this.totalPages > this.currentPage) {
                // The null entry marks the footer position that loadMoreComplete or
                // removeLoadMoreFooter later removes.
                this.activities.add(null);
                this.adapter.notifyItemInserted(this.activities.size() - 1);

                // The page number is advanced before the request, and onRequestFailed rolls it
                // back if the request fails.
                this.currentPage += 1;
                loading = true;
                loadMore(this.currentPage);
            }
        }
    }

    @Override
    public boolean canChildScrollUp() {
        // Direction -1 checks whether the list can still scroll toward its top.
        return ViewCompat.canScrollVertically(this.mActivityList, -1);
    }

    // Called once the parent fragment has tried to obtain a location fix.
    public void onLocationResult() {
        // The parent must be a BaseFragment, because its geoPoint is read here.
        BaseFragment parentFragment = (BaseFragment) getParentFragment();
        // geoPoint holds the latitude at index 0 and the longitude at index 1.
        if (locationPending && parentFragment.geoPoint != null) {
            lat = parentFragment.geoPoint[0];
            lng = parentFragment.geoPoint[1];
            locationPending = false;
            manualRefresh();
        } else if (parentFragment.geoPoint == null) {
            if (locationPending && swipeRefresh != null) {
                swipeRefresh.setRefreshing(false);
            }
            Toast.makeText(getActivity(), "定位失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initSwipeRefresh();
        swipeRefresh.setOnRefreshListener(this);

        attachLinearBottomListener(mActivityList);
        // While needLoad is still true, page 1 is read from the cache through setLocationOption.
        if (needLoad) {
            setLocationOption();
        }

        // When the view is recreated after a load has already returned nothing, the empty view is
        // shown again.
        if (!needLoad && activities != null && activities.size() == 0) {
            mEmptyTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_activity_home, parent, false);
        ButterKnife.inject(this, v);
        setRootView(v);
        mActivityList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        mActivityList.setLayoutManager(layoutManager);
        mActivityList.setItemAnimator(new DefaultItemAnimator());
        mActivityList.addItemDecoration(new GridSpacingDecoration2(this, (int) getResources().getDimension(R.dimen.grid_card_side), (int) getResources().getDimension(R.dimen.grid_card_top)));
        adapter = new ActivityListAdapter(getActivity(), activities);
        mActivityList.setAdapter(adapter);
        return v;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Clearing loading lets later load-more and refresh calls proceed after the failure.
        loading = false;
        Log.v(HomeActivityFragment.class.getSimpleName(), "onErrorResponse" + error.getMessage());
        onRequestFailed();
    }

    @Override
    public void onRefresh() {
        Log.i(HomeActivityFragment.class.getSimpleName(), "Swipe Refresh");
        loading = true;
        reloadFirstPage();
    }

    @Override
    public void onResponse(Object object) {
        // The cast is unchecked, and every request made here expects this response type.
        handleResponse((AgResponse<Group<Activity>>) object);
    }

    @Override
    public void onResume() {
        super.onResume();
        HomeFragment phf = (HomeFragment) this.getParentFragment();
        // A filter change is applied only when the parent's currentTab is 1. filterChanged is then
        // cleared, so each change is applied once.
        if (phf.filterChanged && phf.currentTab == 1) {
            Log.v(HomeActivityFragment.class.getSimpleName(), "filter load data &&&&&&&&&&&&&&");
            cityName = phf.cityName;
            cityCode = String.valueOf(phf.cityId);
            sortType = String.valueOf(phf.activitySort);
            scopeType = String.valueOf(phf.activityScope);

            // With SORT_FIRST the refresh waits for a location fix. locationPending tells
            // onLocationResult to run manualRefresh once the fix arrives.
            if (HomeFilterActivity.HomeFilterFragment.SORT_FIRST == (phf.activitySort)) {
                this.locationPending = true;
                if (swipeRefresh != null && !swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(true);
                }
                startLocation(((BaseFragment) getParentFragment()).locationClient);
                Log.v(HomeActivityFragment.class.getSimpleName(), "startRequestLocation");
            } else {
                manualRefresh();
            }
            phf.filterChanged = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        HomeFragment phf = (HomeFragment) this.getParentFragment();
            // Each time the tab becomes visible, the parent's filter values are copied. A network
            // refresh runs only the first time, while needLoad is true. filterChanged is cleared
            // so that onResume does not reload again for the same change.
            if (isVisibleToUser) {
                Log.v(HomeActivityFragment.class.getSimpleName(), "load data &&&&&&&&&&&&&&");
                userVisible = true;
                cityName = phf.cityName;
                cityCode = String.valueOf(phf.cityId);
                sortType = String.valueOf(phf.activitySort);
                scopeType = String.valueOf(phf.activityScope);
                if (userVisible && needLoad) {
                    manualRefresh();
                    needLoad = false;
                }
                if (phf.filterChanged ) {
                    phf.filterChanged = false;
                }
            } else {
                Log.v(HomeActivityFragment.class.getSimpleName(), "not load data **************");
                userVisible = false;
            }

    }
}
