/*
 * Shows a paged, pull-to-refresh list of productions from "/aapi/favlist", for the intent's user
 * or else the signed-in user. onCreateView sets a fixed toolbar title and builds the RecyclerView;
 * onActivityCreated wires swipe refresh and end-of-list paging, then starts the first load.
 * loadState, currentPage and loading link each request to its callbacks. handleResponse replaces
 * the list on REFRESH and appends on LOAD_MORE, while onLoadMore steps currentPage up while pages
 * remain. A null at the end of items marks a page still being loaded.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.http.ServerAddress;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.adapter.LikeProductListAdapter;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.Group;
import com.weltalia.ralvonex.model.Production;
import com.ralvonex.util.PreferenceUtil;
import com.ralvonex.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PiMyLikeFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, Response.ErrorListener , Response.Listener  {

    @InjectView(R.id.toolbar_label_tv)
    TextView toolbarLabelTv;
    @InjectView(android.R.id.empty)
    TextView mEmptyTv;
    @InjectView(R.id.product_list)
    RecyclerView mProductList;


    RecyclerView.LayoutManager layoutManager;
    LikeProductListAdapter adapter;

    /**
     * Backing list for the adapter. Every change here is followed by a notify call.
     */
    ArrayList<Production> items = new ArrayList<>();
    private String userId;
    private String userSex;
    private boolean firstLoad = true;

    /**
     * Five items per page, sent as "num". It is kept as a String because params holds only
     * strings.
     */
    private String pageSize = "5";
    private int totalPages;
    private int currentPage;
    /**
     * NONE is the start value and matches no handleResponse case. REFRESH and LOAD_MORE pick
     * replace versus append.
     */
    private ListRefreshState2 loadState = ListRefreshState2.NONE;

    /**
     * Sends one page request with "type" fixed at "1". The uid is the intent's user_id unless it
     * is blank, otherwise the stored uid; blank user_id with stored "7" requests user 7. agHttp is
     * created the first time it is needed.
     */
    private void requestPage(int page, boolean loadCache) {
        if (agHttp == null) {
            agHttp = AgHttp.getInstance(getActivity());
        }

        // Erasure leaves only the raw AgResponse class here; Group.class and Production.class are
        // passed with it.
        Class responseType = new AgResponse<Group<Production>>().getClass();
        HashMap<String, String> params = new HashMap<String, String>();

        String token = PreferenceUtil.getString2(getActivity(), "token", "");
        String uid = PreferenceUtil.getString2(getActivity(), "uid", "");

        String disUid = uid;
        if(!ViewUtil.isBlank(userId))
            disUid = userId;

        params.put("token", token);
        params.put("uid", disUid);
        params.put("page", String.valueOf(page));
        params.put("type", "1");
        params.put("num", pageSize);


        agHttp.requestData(loadCache, responseType,
                ServerAddress.url("/aapi/favlist"),
                null, params, this, this, Group.class, Production.class);
    }

    /**
     * Replaces items with the first page and hides the empty text, or shows the empty text for a
     * null result. An empty but non-null page still hides it. It also stops the spinner, so
     * swipeRefresh must already exist.
     */
    private void onRefreshComplete(List<Production> params) {
        Log.i("PiMyLikeFragment", "onRefreshComplete");

        // basic(refresh)
        items.clear();
        adapter.notifyDataSetChanged();
        // data
        if(params != null) {
            mEmptyTv.setVisibility(View.GONE);
            items.addAll(params);
            adapter.notifyDataSetChanged();
        }
        else {
            mEmptyTv.setVisibility(View.VISIBLE);
        }

        swipeRefresh.setRefreshing(false);
    }

    private void startLoadMore(int page) {
        loadState = ListRefreshState2.LOAD_MORE;
        loadPage(page);
    }

    /**
     * Drops the placeholder added by onLoadMore, then appends the page. With 5 items plus the
     * placeholder, the removal leaves size 5 and notifies position 5. params must be non-null.
     */
    private void onLoadMoreComplete(List<Production> params) {
        Log.i("PiMyLikeFragment", "onLoadMoreComplete");

        // basic
        items.remove(items.size() - 1);
        adapter.notifyItemRemoved(items.size());
        // data
        items.addAll(params);
        adapter.notifyDataSetChanged();
    }

    private void loadPage(int currentPage) {
        requestPage(currentPage, true);
    }

    @Override
    public boolean canChildScrollUp() {
        boolean canScroll = ViewCompat.canScrollVertically(mProductList, -1);
        return canScroll;
    }

    /**
     * The only path that requests with loadCache false. It marks loading so paging waits for this
     * reply.
     */
    private void refreshData() {
        loadState = ListRefreshState2.REFRESH;
        currentPage = 1;
        loading = true;
        requestPage(currentPage, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs before the listener line so that swipeRefresh is available.
        initSwipeRefresh();
        // on activity created , config swipeRefresh listener
        swipeRefresh.setOnRefreshListener(this);

        attachLinearBottomListener(mProductList);

        // The first creation sends two page-1 requests, one through refreshData and one through
        // setLocationOption, which also shows the spinner. firstLoad prevents a repeat on this
        // instance.
        if(firstLoad) {
            refreshData();
            setLocationOption();
            firstLoad = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        userId = getActivity().getIntent().getStringExtra("user_id");
        userSex = getActivity().getIntent().getStringExtra("user_sex");
        final View view = inflater.inflate(R.layout.activity_me_like,
                container, false);
        ButterKnife.inject(this, view);
        setRootView(view);

        // set up toolbar
        Toolbar toolbar = setupDefaultToolbar();
        if(toolbar != null) {
            toolbarLabelTv.setText("喜欢的作品");
            toolbar.setNavigationIcon(R.drawable.ic_close);
            toolbar.setNavigationOnClickListener(new PiMyLikeCloseListener(this));
        }

        mProductList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        mProductList.setLayoutManager(layoutManager);
        mProductList.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        // The decoration receives this fragment plus the activity's vertical and horizontal
        // margins, converted to whole pixels.
        mProductList.addItemDecoration(new PiMyLikeItemDecoration(this,
                (int) getResources().getDimension(R.dimen.aotl_activity_vertical_margin),
                (int) getResources().getDimension(R.dimen.aotl_activity_horizontal_margin)
        ));
        adapter = new LikeProductListAdapter(getActivity(), items);
        mProductList.setAdapter(adapter);

        return view;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        loading = false;
        Log.v("PiMyLikeFragment", "onErrorResponse" + volleyError.getMessage());
        if (loadState == ListRefreshState2.LOAD_MORE) {
            if (!items.isEmpty() && items.get(items.size() - 1) == null) {
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
            }
            currentPage--;
        }
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        Log.i("PiMyLikeFragment" , "Swipe Refresh");
        loading = true;
        refreshFirstPage();
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((AgResponse<Group<Production>>)response);
    }

    private void setLocationOption() {
        Log.i("PiMyLikeFragment" , "Manual Refresh");
        if(swipeRefresh != null && !swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(true);
        }

        loading = true;
        refreshFirstPage();
    }

    /**
     * Marks REFRESH before sending so the reply replaces the list. Its callers set loading, not
     * this method.
     */
    private void refreshFirstPage() {
        loadState = ListRefreshState2.REFRESH;
        currentPage = 1;
        loadPage(currentPage);
    }

    /**
     * Status "1" updates totalPages and applies the data. Status "2" shows the empty text for a
     * refresh, or removes the last entry for a load-more. A null response or any other status only
     * clears loading.
     */
    public void handleResponse(AgResponse<Group<Production>> response) {
        loading = false;
        if(response != null && "1".equals(response.status)) {
            Group<Production> innerData = response.data;
            // A non-numeric pages value throws NumberFormatException before the list changes.
            totalPages = Integer.valueOf(response.pages);

            switch (loadState) {
                case REFRESH:
                    onRefreshComplete(innerData);
                    break;
                case LOAD_MORE:
                    onLoadMoreComplete(innerData);
                    break;
            }
        }
        else if(response != null && "2".equals(response.status)) {
            switch (loadState) {
                case REFRESH:
                    onRefreshComplete(null);
                    break;
                case LOAD_MORE:
                    items.remove(items.size() - 1);
                    adapter.notifyItemRemoved(items.size());
                    break;
            }
        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        if (!loading && totalPages > currentPage) {
            // add a loading placeholder and load next page
            items.add(null);
            adapter.notifyItemInserted(items.size() - 1);
            currentPage++;
            loading = true;
            startLoadMore(currentPage);
        }
    }
}
