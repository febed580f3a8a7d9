/*
 * Shows a paged two-column grid of orders fetched from the /aapi/yplist endpoint and keeps it in
 * step with swipe refresh, scroll-driven load-more and the parent home fragment's filter. Filter
 * values (city and two type codes) and, optionally, a location are copied from the parent;
 * loadPage then sends them with the stored token and role, and this fragment receives both the
 * success and the error callback. refreshState records which kind of request is in flight, so
 * handleResponse can either replace the list or append to it, and loading blocks a second
 * load-more while one is pending. The orders list is shared with the adapter, so every change to
 * it is followed by a notify call.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.http.ServerAddress;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.adapter.OrderGridAdapter;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.Group;
import com.weltalia.ralvonex.model.Order;
import com.ralvonex.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeOrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, Response.ErrorListener, Response.Listener {

    @InjectView(R.id.order_grid)
    RecyclerView mOrderGrid;

    @InjectView(android.R.id.empty)
    TextView mEmptyTv;

    /**
     * During a load-more a trailing null sits in this list as the progress footer; the response
     * and error handlers remove it again.
     */
    ArrayList<Order> orders = new ArrayList<Order>();

    GridLayoutManager layoutManager;

    OrderGridAdapter orderAdapter;
    private String city;
    private String areaType;
    private String firstType;
    private String secondType;
    /**
     * Latitude and longitude stay 0.0 until refreshData copies a location from the parent, and
     * they are sent as lat/lng on every request either way.
     */
    private double latitude;
    private double longitude;
    /**
     * Makes the automatic first load in onActivityCreated happen at most once per instance, and
     * only if the page is visible at that moment.
     */
    private boolean pendingInitialLoad = true;
    /**
     * Sent as the num parameter, as a string.
     */
    private String pageSize = "10";
    // page last requested and total page count from server
    private int currentPage, totalPages;

    // refresh status
    private RefreshPhase refreshState = RefreshPhase.NONE;
    /**
     * Mirrors the last visibility hint received while a parent was attached; onActivityCreated
     * only auto-loads when it is true.
     */
    private boolean userVisible = false;
    /**
     * Set when the filter's sort equals SORT_FIRST; refreshData only reloads when this is set and
     * the parent has a location.
     */
    private boolean useLocation = false;

    // ========================Http Request================================================
    private void loadPage(int pageNum, boolean withDialog) {
        // Builds the request for one page: token and role come from preferences (left empty when
        // detached from an activity), paging comes from pageNum and pageSize, and filters and
        // coordinates come from the fields. withDialog is passed straight through to requestData.
        if (agHttp == null)
            agHttp = AgHttp.getInstance(getActivity());
        AgResponse<Group<Order>> response = new AgResponse<Group<Order>>();
        // An empty instance only supplies the runtime class; because generic types are lost at run
        // time, Group and Order are handed to requestData separately.
        Class<? extends AgResponse> clazz = response.getClass();

        HashMap<String, String> paramsMap = new HashMap<>();
        String token = "";
        String role = "";
        if (getActivity() != null) {
            token = PreferenceUtil.getString2(getActivity(), "token", "");
            role = PreferenceUtil.getString2(getActivity(), "role", "");
        }
        paramsMap.put("token", token);
        paramsMap.put("role", role);
        paramsMap.put("page", String.valueOf(pageNum));
        paramsMap.put("num", pageSize);
        paramsMap.put("city", city);
        paramsMap.put("type1", firstType);
        paramsMap.put("type2", secondType);
        paramsMap.put("lng", String.valueOf(longitude));
        paramsMap.put("lat", String.valueOf(latitude));
        agHttp.requestData(
                withDialog,
                clazz,
                ServerAddress.url("/aapi/yplist"),
                null,
                paramsMap,
                this, //response listener
                this, //error listener
                Group.class,
                Order.class);

    }

    /**
     * Replaces the whole list with a first-page result. A null list leaves the grid empty and
     * shows the empty text, while a non-null but empty list hides it; in both cases the swipe
     * spinner is stopped.
     */
    private void applyRefreshResult(List<Order> orderList) {
        Log.i("HomeOrderFragment", "onRefreshComplete");
        this.orders.clear();
        orderAdapter.notifyDataSetChanged();
        if (orderList != null) {
            mEmptyTv.setVisibility(View.GONE);
            this.orders.addAll(orderList);
            orderAdapter.notifyDataSetChanged();
        } else {
            mEmptyTv.setVisibility(View.VISIBLE);
        }

        swipeRefresh.setRefreshing(false);
    }


    /**
     * Marks the request as a load-more so the reply is appended; the caller has already added the
     * footer and advanced currentPage.
     */
    private void loadMore(int pageNum) {
        refreshState = RefreshPhase.LOAD_MORE;
        loadPageWithProgress(pageNum);
    }

    /**
     * Expects the footer null to be the last element. Example: ten orders plus the footer is size
     * 11; removing it leaves size 10, which is also the footer's old index passed to
     * notifyItemRemoved, and then the new page is appended.
     */
    private void appendLoadMoreResult(List<Order> orderList) {
        Log.i("HomeOrderFragment", "onLoadMoreComplete");
        // 去掉原来的footerview
        this.orders.remove(this.orders.size() - 1);
        this.orderAdapter.notifyItemRemoved(orders.size());
        //  append new data to list
        this.orders.addAll(orderList);
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Both reloadFirstPage and loadMore go through here, so both show the dialog.
     */
    private void loadPageWithProgress(int pageNum) {
        loadPage(pageNum, true);
    }

    /**
     * Sets the same state as reloadFirstPage but requests page one without the dialog.
     */
    private void setLocationOption() {
        refreshState = RefreshPhase.REFRESH;
        currentPage = 1;
        loading = true;
        loadPage(currentPage, false);
    }

    /**
     * Used for refreshes the user did not start by swiping: it turns the spinner on itself,
     * leaving an already running spinner alone, and then reloads page one.
     */
    private void manualRefresh() {
        Log.i("HomeOrderFragment", "Manual Refresh");
        if (swipeRefresh != null && !swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(true);
        }
        loading = true;
        reloadFirstPage();
    }

    private void reloadFirstPage() {
        refreshState = RefreshPhase.REFRESH;
        currentPage = 1;
        loadPageWithProgress(currentPage);
    }

    /*************************************************************************************
     Http Request Callbacks
     *************************************************************************************/
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Clears the loading flag and the spinner on any failure.
        loading = false;
        Log.v("HomeOrderFragment", "onErrorResponse" + volleyError.getMessage());
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        // Only a failed load-more whose footer is still last is rolled back. Example: with
        // totalPages 3, a scroll moved currentPage from 1 to 2; after the error it returns to 1,
        // so the next onLoadMore requests page 2 again.
        if (refreshState == RefreshPhase.LOAD_MORE && !orders.isEmpty() && orders.get(orders.size() - 1) == null) {
            orders.remove(orders.size() - 1);
            orderAdapter.notifyItemRemoved(orders.size());
            --currentPage;
        }
    }

    /**
     * Only statuses "1" and "2" change the list; a null response or any other status just clears
     * loading. totalPages is read from each status-1 reply and is what onLoadMore compares with
     * currentPage.
     */
    public void handleResponse(AgResponse<Group<Order>> response) {
        loading = false;
        if (response != null && "1".equals(response.status)) {
            Group<Order> orderList = response.data;
            totalPages = Integer.valueOf(response.pages);
            switch (refreshState) {
                case NONE:
                    break;
                case REFRESH:
                    applyRefreshResult(orderList);
                    break;
                case LOAD_MORE:
                    appendLoadMoreResult(orderList);
                    break;
            }
        } else if (response != null && "2".equals(response.status)) {
            switch (refreshState) {
                case NONE:
                    break;
                case REFRESH:
                    applyRefreshResult((List<Order>) null);
                    break;
                case LOAD_MORE:
                    orders.remove(orders.size() - 1);
                    orderAdapter.notifyItemRemoved(orders.size());
                    break;
            }

        }
    }


    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Allows one page request at a time and only while pages remain; for example, with
        // totalPages 3 and currentPage 3 nothing happens.
        if (!loading && totalPages > currentPage) {
            // Add null , so the adapter will check view_type and show progress bar at bottom
            orders.add(null);
            orderAdapter.notifyItemInserted(orders.size() - 1);

            ++currentPage;
            loading = true;
            loadMore(currentPage);
        }
    }

    @Override
    public boolean canChildScrollUp() {
        // Direction -1 asks whether the grid can still scroll upward, that is, whether it is not
        // yet at its top.
        return ViewCompat.canScrollVertically(mOrderGrid, -1);
    }

    /**
     * Reloads with the parent's location only after useLocation was set; geoPoint holds latitude
     * at index 0 and longitude at index 1. With no location a toast is shown, and with a location
     * but useLocation off nothing happens.
     */
    public void refreshData() {
        BaseFragment baseFragment = (BaseFragment) getParentFragment();
        if (useLocation && baseFragment.geoPoint != null) {
            this.latitude = baseFragment.geoPoint[0];
            this.longitude = baseFragment.geoPoint[1];
            manualRefresh();
        } else if (baseFragment.geoPoint == null) {
            Toast.makeText(getActivity(), "定位失败", Toast.LENGTH_SHORT).show();
        }
    }

    /*************************************************************************************
     About Fragment
     *************************************************************************************/
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The refresh listener and the scroll hook rely on the views bound in onCreateView, which
        // has already run by this point.
        initSwipeRefresh();
        swipeRefresh.setOnRefreshListener(this);
        attachGridScrollListener(mOrderGrid);
        // The pager marks its first page visible before attaching it (no parent yet): apply that now
        setUserVisibleHint(getUserVisibleHint());
        if (userVisible && pendingInitialLoad) {
            setLocationOption();
            manualRefresh();
            pendingInitialLoad = false;
        }
        // Shows the empty text while the list is still empty, for example when no initial load was
        // started.
        if (this.orders != null && this.orders.size() == 0) {
            mEmptyTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_order, container, false);

        ButterKnife.inject(this, v);
        setRootView(v);

        mOrderGrid.setHasFixedSize(true);
        // Two columns; the span lookup set below decides how many columns each position takes.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        mOrderGrid.setLayoutManager(layoutManager);

        // set item animator to DefaultAnimator
        mOrderGrid.setItemAnimator(new DefaultItemAnimator());
        mOrderGrid.addItemDecoration(new HomeOrderItemDecoration(this));
        // The adapter holds the same orders list that this fragment mutates.
        orderAdapter = new OrderGridAdapter(getActivity(), orders);
        mOrderGrid.setAdapter(orderAdapter);

        layoutManager.setSpanSizeLookup(new HomeOrderSpanSizeLookup(this));

        return v;
    }

    @Override
    public void onRefresh() {
        // A swipe already shows the layout's own spinner, so only the state and the request are
        // set here.
        Log.i("HomeOrderFragment", "Swipe Refresh");
        loading = true;
        reloadFirstPage();
    }

    @Override
    public void onResponse(Object response) {
        // Unchecked cast: requestData was given the AgResponse class as the type to produce.
        handleResponse((AgResponse<Group<Order>>) response);
    }

    @Override
    public void onResume() {
        super.onResume();
        // handling filter change
        HomeFragment homeFragment = (HomeFragment) getParentFragment();

        // Filter changes are applied here only when this is the first tab (currentTab 0), and the
        // flag is cleared afterwards so a later resume does not reload for the same change.
        if (homeFragment.filterChanged && homeFragment.currentTab == 0) {
            Log.v("HomeOrderFragment", "filter load data &&&&&&&&&&&&&&");
            city = homeFragment.cityName;
            areaType = String.valueOf(homeFragment.cityId);
            firstType = String.valueOf(homeFragment.sort);
            secondType = String.valueOf(homeFragment.scope);
            // The SORT_FIRST sort needs coordinates, so instead of loading it shows the spinner
            // and starts locating; the load is left to refreshData, which needs the parent's
            // geoPoint.
            if (HomeFilterActivity.HomeFilterFragment.SORT_FIRST == homeFragment.sort) {
                useLocation = true;
                if (swipeRefresh != null && !swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(true);
                }
                startLocation(((BaseFragment) getParentFragment()).locationClient);
                Log.v("HomeOrderFragment", "startRequestLocation");
            } else {
                manualRefresh();
            }
            homeFragment.filterChanged = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // While there is no parent nothing is recorded, which is why onActivityCreated replays the
        // hint.
        HomeFragment homeFragment = ((HomeFragment) getParentFragment());
        if (homeFragment != null) {
            if (isVisibleToUser) {
                Log.v("HomeOrderFragment", "load data &&&&&&&&&&&&&&");
                userVisible = true;
                city = homeFragment.cityName;
                areaType = String.valueOf(homeFragment.cityId);
                firstType = String.valueOf(homeFragment.sort);
                secondType = String.valueOf(homeFragment.scope);
                // Becoming visible copies the filter and consumes filterChanged, so onResume will
                // not reload for that same change.
                if (homeFragment.filterChanged) {
                    homeFragment.filterChanged = false;
                }
            } else {
                Log.v("HomeOrderFragment", "not load data **************");
                userVisible = false;
            }
        }
    }
}
