/*
 * Shows a paged list of users from the /aapi/syslist endpoint, with swipe-to-refresh and paging
 * when the list is scrolled to the bottom. onActivityCreated can send an early page-1 request. The
 * first time the page becomes visible, it starts a location request on the parent fragment's
 * client. onResume reloads when the parent reports a changed filter while tab 1 is selected. Every
 * request goes through fetchPage with this fragment as both listeners, and refreshState tells
 * handleResponse whether to replace the list or append to it. The loading flag, currentPage and
 * totalPages keep paging to one request at a time, and a null entry at the end of users stands for
 * the progress footer.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.http.ServerAddress;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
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

import com.android.volley.Response.Listener;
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

public class HomeCameramanFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, com.android.volley.Response.ErrorListener, Listener<AgResponse<Group<User>>> {

    @InjectView(R.id.user_list)
    RecyclerView mUserList;

    @InjectView(android.R.id.empty)
    TextView mEmptyTv;

    RecyclerView.LayoutManager layoutManager;

    UserListAdapter userAdapter;

    ArrayList<User> users = new ArrayList<User>();

    /**
     * True until the first visible-triggered load starts; it also decides whether
     * onActivityCreated sends its own page-1 request or may show the empty view.
     */
    private boolean firstLoadPending = true;

    private double latitude;
    private double longitude;

    /**
     * currentPage counts from 1; totalPages is taken from the pages value of the last successful
     * response and caps onLoadMore.
     */
    private int currentPage;
    private int totalPages;
    private String pageSize = "10";

    private boolean useLocation = false;
    // 默认当前市
    private String cityName = "南京";
    private String cityCode = String.valueOf(320100);
    // 默认不进行筛选
    private String userType = String.valueOf(HomeUserFilterActivity.HomeUserFilterFragment.FILTER_ALL);

    /**
     * Set before each request so handleResponse and onErrorResponse know whether the reply
     * replaces the list (REFRESH) or fills the footer slot (LOAD_MORE).
     */
    private RefreshState refreshState = RefreshState.NONE;

    private boolean visibleToUser = false;

    // 本页第一次加载
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        HomeFragment homeFragment = (HomeFragment) getParentFragment();
        if (isVisibleToUser) {
            android.util.Log.v("HomeCameramanFragment", "load data &&&&&&&&&&&&&&");
            visibleToUser = true;
            // Only the first visible hint shows the spinner and starts location; firstLoadPending
            // is cleared right after, so later visibility changes just update visibleToUser.
            if (visibleToUser && firstLoadPending) {
                useLocation = true;
                if (swipeRefresh != null && !swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(true);
                }
                startLocation(((BaseFragment) getParentFragment()).locationClient);
                firstLoadPending = false;
            }
        } else {
            android.util.Log.v("HomeCameramanFragment", "not load data **************");
            visibleToUser = false;
        }
    }

    // 本页非第一次加载
    @Override
    public void onResume() {
        super.onResume();
        HomeFragment homeFragment = (HomeFragment) getParentFragment();
        // Reloads only when the parent flags a filter change while tab 1 is selected; city, city
        // id and user type are copied from the parent before location starts, and the flag is
        // cleared so the next resume does not reload again.
        if (homeFragment.filterChanged && homeFragment.currentTab == 1) {
            android.util.Log.v("HomeCameramanFragment", "filter load data &&&&&&&&&&&&&&");
            cityName = homeFragment.cityName;
            cityCode = String.valueOf(homeFragment.cityId);
            userType = String.valueOf(homeFragment.userType);
            useLocation = true;

            if (swipeRefresh != null && !swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(true);
            }
            startLocation(((BaseFragment) getParentFragment()).locationClient);
            homeFragment.filterChanged = false;
        }
    }

    public void refreshData() {
        BaseFragment fragment = (BaseFragment) getParentFragment();
        // geoPoint holds latitude at index 0 and longitude at index 1. With a point present but
        // useLocation false nothing happens; with no point a toast reports the failure and no
        // request is sent.
        if (useLocation && fragment.geoPoint != null) {
            latitude = fragment.geoPoint[0];
            longitude = fragment.geoPoint[1];
            manualRefresh();
        } else if (fragment.geoPoint == null) {
            Toast.makeText(getActivity(), "定位失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initSwipeRefresh();
        swipeRefresh.setOnRefreshListener(this);
        attachLinearBottomListener(mUserList);
        // Before the first visible load this sends page 1 at once; latitude and longitude are
        // still 0.0 here because no location has been copied yet.
        if (firstLoadPending) {
            setLocationOption();
        }

        // When the visible-hint load has already run and the list is empty, the empty text is
        // shown right away.
        if (!firstLoadPending && users != null && users.size() == 0) {
            mEmptyTv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_cameraman, container, false);
        ButterKnife.inject(this, rootView);
        setRootView(rootView);

        mUserList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        mUserList.setLayoutManager(layoutManager);
        mUserList.setItemAnimator(new DefaultItemAnimator());
        mUserList.addItemDecoration(new DivideItemDecoration(getActivity()));
        userAdapter = new UserListAdapter(getActivity(), users);
        mUserList.setAdapter(userAdapter);

        return rootView;
    }

    /**
     * Same steps as reloadFirstPage, but passes false instead of true as the first argument to
     * requestData.
     */
    private void setLocationOption() {
        refreshState = RefreshState.REFRESH;
        currentPage = 1;
        loading = true;
        fetchPage(currentPage, false);
    }

    private void onRefreshComplete(List<User> entityList) {
        Log.i("HomeCameramanFragment", "onRefreshComplete");
        // The list is cleared even when entityList is null, so a no-data reply ends with an empty
        // list and the empty text visible.
        users.clear();
        userAdapter.notifyDataSetChanged();

        if (entityList != null) {
            mEmptyTv.setVisibility(View.GONE);
            users.addAll(entityList);
            userAdapter.notifyDataSetChanged();
        } else {
            mEmptyTv.setVisibility(View.VISIBLE);
        }
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public boolean canChildScrollUp() {
        // Direction -1 checks upward, so this is true while the list is not at its top.
        return ViewCompat.canScrollVertically(mUserList, -1);
    }

    private void manualRefresh() {
        Log.i("HomeCameramanFragment", "Manual Refresh");
        if (swipeRefresh != null && !swipeRefresh.isRefreshing()) {
            // 显示刷新图标
            swipeRefresh.setRefreshing(true);
        }
        // Marks a request in flight so onLoadMore cannot start another page until handleResponse
        // or onErrorResponse clears the flag.
        loading = true;
        reloadFirstPage();
    }

    private void reloadFirstPage() {
        refreshState = RefreshState.REFRESH;
        currentPage = 1;
        requestPage(currentPage);
    }

    private void requestPage(int page) {
        fetchPage(page, true);
    }

    private void fetchPage(int page, boolean isVisibleMsg) {
        if (agHttp == null) {
            agHttp = AgHttp.getInstance(getActivity());
        }
        // getClass only yields the raw AgResponse class, so the element types are passed
        // separately as Group.class and User.class.
        AgResponse<Group<User>> arg = new AgResponse<Group<User>>();
        Class<AgResponse<Group<User>>> classType = (Class<AgResponse<Group<User>>>) arg.getClass();

        HashMap<String, String> params = new HashMap<String, String>();
        // The saved token defaults to an empty string when none is stored.
        String token = PreferenceUtil.getString2(getActivity(), "token", "");
        params.put("token", token);
        params.put("page", String.valueOf(page));
        params.put("num", pageSize);
        params.put("type", userType);
        params.put("city", cityName);
        // The coordinates are whatever refreshData last copied from the parent, or 0.0 before
        // that.
        params.put("lng", String.valueOf(longitude));
        params.put("lat", String.valueOf(latitude));

        agHttp.requestData(isVisibleMsg,
                classType,
                ServerAddress.url("/aapi/syslist"),
                null,
                params,
                this,
                this,
                Group.class, User.class);
    }

    private void onLoadMoreComplete(List<User> entityList) {
        Log.i("HomeCameramanFragment", "onLoadMoreComplete");
        // remove progress item
        users.remove(users.size() - 1);
        userAdapter.notifyItemRemoved(users.size());
        users.addAll(entityList);
        userAdapter.notifyDataSetChanged();
    }

    private void loadMore(int page) {
        // load more
        refreshState = RefreshState.LOAD_MORE;
        requestPage(page);
    }

    public void handleResponse(AgResponse<Group<User>> response) {
        loading = false;
        // Status "1" carries a page of users and status "2" means no data. A null response or any
        // other status only clears loading, leaving the list and spinner as they were.
        if (response != null && "1".equals(response.status)) {
            Group<User> data = response.data;
            // Integer.valueOf throws NumberFormatException if pages is not numeric.
            totalPages = Integer.valueOf(response.pages);
            switch (refreshState) {
                case REFRESH:
                    onRefreshComplete(data);
                    break;
                case LOAD_MORE:
                    onLoadMoreComplete(data);
                    break;
            }
        } else if (response != null && "2".equals(response.status)) {
            // 无数据
            switch (refreshState) {
                case REFRESH:
                    onRefreshComplete(null);
                    break;
                case LOAD_MORE:
                    // No more data during load-more: the footer is dropped and the existing users
                    // stay.
                    users.remove(users.size() - 1);
                    userAdapter.notifyItemRemoved(users.size());
                    break;
            }
        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Example: with currentPage 1 and totalPages 3, this appends a null footer, moves to page
        // 2 and requests it. Once currentPage reaches 3 the check fails and nothing more is
        // requested.
        if (!loading && totalPages > currentPage) {
            // 添加 footer
            users.add(null);
            userAdapter.notifyItemInserted(users.size() - 1);
            currentPage++;
            loading = true;
            loadMore(currentPage);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        loading = false;
        android.util.Log.v("HomeCameramanFragment", "onErrorResponse" + error.getMessage());
        // A failed load-more drops the footer if it is still there and steps currentPage back. For
        // example, if page 2 fails, currentPage returns to 1 and the next scroll to the bottom
        // asks for page 2 again.
        if (refreshState == RefreshState.LOAD_MORE) {
            if (!users.isEmpty() && users.get(users.size() - 1) == null) {
                users.remove(users.size() - 1);
                userAdapter.notifyItemRemoved(users.size());
            }
            currentPage--;
        }
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        Log.i("HomeCameramanFragment", "Swipe Refresh");
        // Swipe-triggered reload; unlike manualRefresh it leaves the spinner to the swipe gesture
        // and reuses the last coordinates without reading a new location.
        loading = true;
        reloadFirstPage();
    }

    @Override
    public void onResponse(AgResponse<Group<User>> response) {
        handleResponse(response);
    }

    /**
     * RecyclerView item decoration - draws the list divider below each item
     */
    final static class DivideItemDecoration extends RecyclerView.ItemDecoration {

        private Drawable divider;

        private static final int[] ATTRS = new int[] {
                android.R.attr.listDivider
        };

        public DivideItemDecoration(Context context) {
            // Reads the theme's listDivider drawable and recycles the TypedArray once the drawable
            // is taken.
            TypedArray ta = context.obtainStyledAttributes(ATTRS);
            divider = ta.getDrawable(0);
            ta.recycle();
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Each divider spans the list's width inside its horizontal padding and sits just
            // below a child's bottom margin. For example, child bottom 200, bottomMargin 4 and
            // intrinsic height 2 give bounds from top 204 to bottom 206.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
