/*
 * Shows a paged list of nearby users as a page of HomeFragment's pager, with pull-to-refresh and
 * load-more at the bottom. Reloads start in three ways. The first visible hint, or a filter change
 * seen in onResume, sets filterPending and starts location, and refreshData then copies the
 * parent's geoPoint and reloads. A swipe reloads page 1, and reaching the bottom appends the next
 * page. Every request goes through requestUsers with this fragment as both success and error
 * listener, and loadMode tells handleResponse whether to replace the list or append to it.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.http.ServerAddress;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.adapter.UserListAdapter;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.Group;
import com.weltalia.ralvonex.model.User;
import com.ralvonex.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeNearbyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        Response.ErrorListener, Response.Listener {

    @InjectView(R.id.user_list)
    RecyclerView mUserList;

    @InjectView(android.R.id.empty)
    TextView mEmptyTv;

    RecyclerView.LayoutManager layoutManager;

    UserListAdapter userListAdapter;

    /**
     * The same instance is handed to UserListAdapter, so every change here must be followed by an
     * adapter notify. A trailing null entry marks a load-more in progress.
     */
    ArrayList<User> users = new ArrayList<>();

    /**
     * Cleared by the first visible hint that has a parent. After that, onActivityCreated no longer
     * sends its own request.
     */
    private boolean firstLoad = true;
    private boolean visibleToUser;

    /**
     * Sent as num. longitude and latitude stay 0.0 until refreshData copies them from the parent's
     * geoPoint.
     */
    private String pageSize = "10";
    private double longitude;
    private double latitude;

    /**
     * refreshData reloads only while this is true.
     */
    private boolean filterPending = false;
    private String cityName = "南京";
    private String cityId= String.valueOf(320100);
    private String userTypeParam = String.valueOf(HomeUserFilterActivity.HomeUserFilterFragment.FILTER_ALL);

    /**
     * NONE, the starting value, makes a successful reply change nothing. REFRESH replaces the list
     * and LOAD_MORE appends to it.
     */
    private RefreshAction loadMode = RefreshAction.NONE;

    /**
     * totalPages comes from each successful reply. currentPage is the last page requested, and
     * onLoadMore stops once it reaches totalPages.
     */
    private int totalPages;
    private int currentPage;

    private void requestUsers(int page, boolean cache) {
        if (agHttp == null)
            agHttp = AgHttp.getInstance(getActivity());
        // Type erasure makes this plain AgResponse, so the nested generic shape is passed
        // separately as Group.class and User.class.
        Class clazz = new AgResponse<Group<User>>().getClass();

        HashMap<String, String> params = new HashMap<>();
        // The token comes from preferences and is an empty string when none is stored.
        params.put("token", PreferenceUtil.getString2(getActivity(), "token", ""));
        params.put("page", String.valueOf(page));
        params.put("num", pageSize);
        params.put("type", userTypeParam);
        params.put("lng", String.valueOf(longitude));
        params.put("lat", String.valueOf(latitude));

        agHttp.requestData(cache, clazz,
                ServerAddress.url("/aapi/fjuserlist"), null,
                params, this, this,
                Group.class, User.class);
    }

    /**
     * The list is cleared and the adapter notified before new rows are added, so old rows never
     * mix with new ones. Null data shows the empty view. The spinner stops either way.
     */
    private void refreshComplete(List<User> data) {
        Log.i("HomeNearbyFragment", "onRefreshComplete");
        users.clear();
        userListAdapter.notifyDataSetChanged();

        if (data != null) {
            mEmptyTv.setVisibility(View.GONE);
            users.addAll(data);
            userListAdapter.notifyDataSetChanged();
        } else {
            mEmptyTv.setVisibility(View.VISIBLE);
        }

        swipeRefresh.setRefreshing(false);
    }

    private void startLoadMore (int page) {
        loadMode = RefreshAction.LOAD_MORE;
        requestPage(page);
    }

    private void loadMoreComplete(List<User> data) {
        Log.i("HomeNearbyFragment", "onLoadMoreComplete");

        // Removes the null placeholder that onLoadMore appended. Example: 10 users plus the
        // placeholder is 11 entries. Index 10 is removed, size becomes 10, and
        // notifyItemRemoved(10) names the slot it held.
        users.remove(users.size() - 1);
        userListAdapter.notifyItemRemoved(users.size());
        users.addAll(data);
        userListAdapter.notifyDataSetChanged();
    }

    /**
     * Always allows the cache. setLocationOption is the one path here that passes false.
     */
    private void requestPage (int page) {
        requestUsers(page, true);
    }

    /**
     * The first load from onActivityCreated: page 1, REFRESH mode, no cache, using whatever
     * coordinates are held at that moment.
     */
    private void setLocationOption() {
        loadMode = RefreshAction.REFRESH;
        currentPage = 1;
        loading = true;
        requestUsers(currentPage, false);
    }

    private void manualRefresh() {
        Log.i("HomeNearbyFragment", "Manual Refresh");
        // Turns the spinner on only if it isn't showing, because this reload does not come from a
        // swipe.
        if (swipeRefresh != null && !swipeRefresh.isRefreshing())
            swipeRefresh.setRefreshing(true);

        loading = true;
        refreshFromStart();
    }

    private void refreshFromStart() {
        loadMode = RefreshAction.REFRESH;
        currentPage = 1;
        requestPage(currentPage);
    }

    public void handleResponse(AgResponse<Group<User>> response) {
        // loading is cleared for every reply, including a null one or an unknown status, which do
        // nothing else.
        loading = false;

        // Status "1" carries data and a page count, parsed from a string. Status "2" empties a
        // refresh, or on load-more only drops the placeholder.
        if (response != null && "1".equals(response.status)) {

            Group<User> data = response.data;
            totalPages = Integer.valueOf(response.pages);

            switch (loadMode) {
                case REFRESH:
                    refreshComplete(data);
                    break;
                case LOAD_MORE:
                    loadMoreComplete(data);
                    break;
            }
        } else if (response != null && "2".equals(response.status)) {
            switch (loadMode) {
                case REFRESH:
                    refreshComplete((List<User>) null);
                    break;
                case LOAD_MORE:
                    users.remove(users.size() - 1);
                    userListAdapter.notifyItemRemoved(users.size());
                    break;
            }
        }

    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Skips while a request is in flight or when the last page has been reached. Example: with
        // totalPages 3, currentPage 3 returns here, while currentPage 2 adds a placeholder and
        // requests page 3.
        if (loading || totalPages <= currentPage)
            return;

        // The placeholder goes at the end before the request, so every completion path (success,
        // status "2", error) can remove it from the end.
        users.add(null);
        userListAdapter.notifyItemInserted(users.size() - 1);

        // Incremented before the request; onErrorResponse rolls it back if the load fails.
        currentPage++;
        loading = true;
        startLoadMore(currentPage);
    }

    @Override
    public boolean canChildScrollUp() {
        // Direction -1 asks whether the list can still scroll toward its top.
        return ViewCompat.canScrollVertically(mUserList, -1);
    }

    public void refreshData() {
        BaseFragment parent = (BaseFragment) getParentFragment();
        // geoPoint[0] is latitude and [1] longitude. With a location but no filterPending nothing
        // happens. A missing location shows a toast whether or not filterPending is set.
        if (filterPending && parent.geoPoint != null) {
            latitude = parent.geoPoint[0];
            longitude = parent.geoPoint[1];
            manualRefresh();
        }else if (parent.geoPoint == null) {
            Toast.makeText(getActivity(), "定位失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initSwipeRefresh();
        swipeRefresh.setOnRefreshListener(this);
        attachLinearBottomListener(mUserList);

        // If a visible hint already cleared firstLoad, no request is sent here, and an empty list
        // just shows the empty view.
        if (firstLoad)
            setLocationOption();
        if (!firstLoad && users != null && users.size() == 0)
            mEmptyTv.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_nearby, container, false);
        ButterKnife.inject(this, rootView);
        setRootView(rootView);

        mUserList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        mUserList.setLayoutManager(layoutManager);
        mUserList.setItemAnimator(new DefaultItemAnimator());
        mUserList.addItemDecoration(new HomeNearbyFragment$DivideItemDecoration(getActivity()));

        // The adapter wraps the users list itself, which is why later changes notify it instead of
        // resetting it.
        userListAdapter = new UserListAdapter(getActivity(), users);
        mUserList.setAdapter(userListAdapter);

        return rootView;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        loading = false;
        Log.v("HomeNearbyFragment", "onErrorResponse" + error.getMessage());
        if (swipeRefresh != null)
            swipeRefresh.setRefreshing(false);
        // Rolls back only a load-more whose placeholder is still last, restoring currentPage so
        // the same page can be requested again.
        if (loadMode == RefreshAction.LOAD_MORE && !users.isEmpty() && users.get(users.size() - 1) == null) {
            users.remove(users.size() - 1);
            userListAdapter.notifyItemRemoved(users.size());
            currentPage--;
        }
    }

    @Override
    public void onRefresh() {
        Log.i("HomeNearbyFragment", "Swipe Refresh");
        // The swipe gesture already shows the spinner. Setting loading holds off load-more until
        // the reply arrives.
        loading = true;
        refreshFromStart();
    }

    @SuppressWarnings("unchecked")
	@Override
    public void onResponse(Object response) {
        // The cast relies on the response class given in requestUsers.
        handleResponse((AgResponse<Group<User>>) response);
    }

    @Override
    public void onResume() {
        super.onResume();

        HomeFragment parent = (HomeFragment) getParentFragment();
        // Acts only while the nearby tab (2) is current. It clears parent.filterChanged
        // afterwards, so each change is consumed once.
        if (parent.filterChanged && parent.currentTab == 2) {
            Log.v("HomeNearbyFragment", "filter load data &&&&&&&&&&&&&&");

            this.cityName = parent.cityName;
            this.cityId = String.valueOf(parent.cityId);
            // The copied values are stored as strings; userTypeParam goes into the next request.
            this.userTypeParam = String.valueOf(parent.userType);

            filterPending = true;

            if (swipeRefresh != null && !swipeRefresh.isRefreshing())
                swipeRefresh.setRefreshing(true);

            // The reload is not sent here. It happens later in refreshData, now that filterPending
            // is set.
            startLocation(((BaseFragment) getParentFragment()).locationClient);
            parent.filterChanged = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The parent can still be null when the hint arrives, which the check below allows for.
        // Only the first visible hint with a parent starts location; clearing firstLoad stops
        // later hints from reloading.
        HomeFragment parent = (HomeFragment) getParentFragment();
        if (isVisibleToUser) {
            Log.v("HomeNearbyFragment", "load data &&&&&&&&&&&&&&");
            visibleToUser = true;
            if (visibleToUser && firstLoad && parent != null) {
                filterPending = true;

                if (swipeRefresh != null && !swipeRefresh.isRefreshing())
                    swipeRefresh.setRefreshing(true);

                startLocation(((BaseFragment) getParentFragment()).locationClient);
                firstLoad = false;
            }
        } else {
            Log.v("HomeNearbyFragment", "not load data **************");
            visibleToUser = false;
        }
    }
}
