/*
 * Fragment that shows a paged list of MessageOpt entries for the one message passed in the
 * activity's intent, with pull-to-refresh and load-more paging. Requests go through AgHttp with
 * the token, page, page size and the message's nid, and this fragment is both the success and
 * error listener. loadState records whether the outstanding request is a refresh or a load-more,
 * and handleResponse and onErrorResponse branch on it. The loading flag blocks further load-more
 * while a request is in flight, and a null entry appended to items marks a pending page.
 */
package com.weltalia.ralvonex.ui;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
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
import com.weltalia.ralvonex.adapter.MsgOptUserListAdapter;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.Group;
import com.weltalia.ralvonex.model.Message;
import com.weltalia.ralvonex.model.MessageOpt;
import com.ralvonex.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MsgOptUserListActivity$MsgOptUserList extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        Response.ErrorListener, Response.Listener {

    /**
     * Read from the "msg_info" intent extra in onCreateView; requestPage takes nid and the request
     * address detail from it.
     */
    private Message message;

    RecyclerView.LayoutManager layoutManager;
    MsgOptUserListAdapter adapter;

    @InjectView(R.id.recyclerview) RecyclerView mMsgOptList;
    @InjectView(android.R.id.empty) TextView mEmptyTv;

    @InjectView(R.id.toolbar_label_tv) TextView toolbarLabelTv;

    /**
     * totalPages comes from each successful response; currentPage is 1 after a refresh and grows
     * by one per load-more.
     */
    private int totalPages, currentPage;

    ArrayList<MessageOpt> items = new ArrayList<MessageOpt>();

    private boolean firstLoad = true;
    /**
     * Sent as the "num" parameter, so each page asks for 20 entries.
     */
    private String pageSize = "20";
    private RefreshLoadState loadState = RefreshLoadState.NONE;

    private void requestPage(int page, boolean toRequestNetwork) {
        if (agHttp == null) {
            agHttp = AgHttp.getInstance(getActivity());
        }
        // Generics are erased, so this is the raw AgResponse class; the Group and MessageOpt
        // classes passed alongside name the element types.
        Class resClass = new AgResponse<Group>().getClass();
        HashMap<String, String> params = new HashMap<String, String>();

        String token = PreferenceUtil.getString2(getActivity(), "token", "");
        params.put("token", token);
        params.put("page", String.valueOf(page));
        params.put("num", pageSize);
        params.put("nid", message.nid);

        // refreshData passes false for the first argument, while fetchPage passes true for every
        // refresh and load-more.
        agHttp.requestData(toRequestNetwork, resClass, message.detail,
                null, params, this, this, Group.class, MessageOpt.class);
    }

    @SuppressWarnings("unchecked")
    private void onRefreshComplete(List<MessageOpt> response){
        Log.i("MsgOptUserList", "onRefreshComplete");
        // Clearing and notifying comes first so the adapter stays in step before the new page
        // replaces the old rows; a null response leaves the list empty and shows the empty text.
        items.clear();
        adapter.notifyDataSetChanged();

        if (response != null) {
            mEmptyTv.setVisibility(View.GONE);
            items.addAll(response);
            adapter.notifyDataSetChanged();
        } else {
            mEmptyTv.setVisibility(View.VISIBLE);
        }

        // Stops the spinner started by setLocationOption or by a swipe.
        swipeRefresh.setRefreshing(false);
    }

    private void loadMore(int nextPage){
        loadState = RefreshLoadState.LOAD_MORE;
        fetchPage(nextPage);
    }

    private void onLoadMoreComplete(List<MessageOpt> response){
        Log.i("MsgOptUserList", "onLoadMoreComplete");

        // Drops the null placeholder added by onLoadMore; after removal the size equals its old
        // index, e.g. 20 rows plus the placeholder at 20 leaves size 20, the removed position.
        items.remove(items.size() - 1);
        adapter.notifyItemRemoved(items.size());

        items.addAll(response);
        adapter.notifyDataSetChanged();
    }

    private void fetchPage(int page) {
        requestPage(page, true);
    }

    private void refreshData() {
        loadState = RefreshLoadState.REFRESH;
        currentPage = 1;

        loading = true;
        requestPage(currentPage, false);
    }

    @SuppressWarnings("unchecked")
    protected void setLocationOption() {
        Log.i("MsgOptUserList", "Manual Refresh");

        // Only starts the spinner when it exists and is not already showing.
        if (swipeRefresh!= null && !swipeRefresh.isRefreshing()){
            swipeRefresh.setRefreshing(true);
        }
        loading = true;
        resetAndRefresh();
    }

    @SuppressWarnings("unchecked")
    private void resetAndRefresh(){
        loadState = RefreshLoadState.REFRESH;
        currentPage = 1;
        fetchPage(currentPage);
    }

    /**
     * Status "1" stores the page count and hands the data to the refresh or load-more path; status
     * "2" empties the list on refresh or drops the placeholder on load-more; any other status or a
     * null response only clears loading.
     */
    public void handleResponse(AgResponse<Group<MessageOpt>> response) {
        loading = false;
        if (response != null && "1".equals(response.status)) {
            Group<MessageOpt> grp = response.data;
            totalPages = Integer.valueOf(response.pages);
            switch(loadState){
                case REFRESH:
                    // Group is passed where a List<MessageOpt> is expected, so it is the list of
                    // the page's entries.
                    onRefreshComplete(grp);
                    break;
                case LOAD_MORE:
                    onLoadMoreComplete(grp);
                    break;
            }
        } else if (response != null && "2".equals(response.status)){
            switch(loadState){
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

    @SuppressWarnings("unchecked")
    @Override
    public void onLoadMore(){
        super.onLoadMore();
        // Example: totalPages 3 and currentPage 1 adds a null placeholder, moves to page 2 and
        // requests it; at currentPage 3 nothing happens.
        if (!loading && totalPages > currentPage){
            items.add(null);
            adapter.notifyItemInserted(items.size() - 1);

            currentPage += 1;
            loading = true;
            loadMore(currentPage);
        }
    }

    @Override
    public boolean canChildScrollUp() {
        // Direction -1 asks whether the list can still scroll toward its top, so this is true
        // whenever the list is not at its top.
        return ViewCompat.canScrollVertically(mMsgOptList, -1);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        initSwipeRefresh();
        swipeRefresh.setOnRefreshListener(this);

        attachLinearBottomListener(mMsgOptList);

        // On first creation both refreshData and setLocationOption run, so page 1 is requested
        // twice, once with the flag false and once with true, both in REFRESH state.
        if (firstLoad) {
            refreshData();
            setLocationOption();
            firstLoad = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestPage reads this message directly, so the fragment needs the extra to be present.
        message = getActivity().getIntent().getParcelableExtra("msg_info");

        View root = inflater.inflate(R.layout.activity_common_recycler_list, container, false);

        // Injection must come before any use of mMsgOptList, mEmptyTv or toolbarLabelTv below.
        ButterKnife.inject(this, root);
        setRootView(root);
        Toolbar toolBar = setupDefaultToolbar();
        if(toolBar != null){
            toolBar.setNavigationIcon(R.drawable.common_btn_return);
            toolBar.setNavigationOnClickListener(new MsgOptUserListBackListener(this));
            toolbarLabelTv.setText(message != null ? message.content : "");
        }


        mMsgOptList.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity());
        mMsgOptList.setLayoutManager(layoutManager);
        mMsgOptList.setItemAnimator(new DefaultItemAnimator());
        mMsgOptList.addItemDecoration(new MsgOptUserListActivity$MsgOptUserList$DivideItemDecoration(getActivity()));

        // The adapter is given the items list itself, so every change to items is followed by a
        // notify call.
        adapter = new MsgOptUserListAdapter(getActivity(), items);
        mMsgOptList.setAdapter(adapter);

        return root;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        loading = false;
        Log.v("MsgOptUserList", "onErrorResponse" + error.getMessage());
        switch(loadState){
            case REFRESH:
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
                break;
            case LOAD_MORE:
                // Only removes the last entry when it is the null placeholder, then rolls
                // currentPage back so the same page is asked for on the next load-more.
                if (!items.isEmpty() && items.get(items.size() - 1) == null) {
                    items.remove(items.size() - 1);
                    adapter.notifyItemRemoved(items.size());
                }
                currentPage -= 1;
                break;
        }
    }

    @Override
    public void onRefresh() {
        Log.i("MsgOptUserList", "Swipe Refresh");
        loading = true;
        resetAndRefresh();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(Object response) {
        handleResponse((AgResponse<Group<MessageOpt>>) response);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts the spinner and reloads page 1, in addition to the loads made in
        // onActivityCreated.
        setLocationOption();
    }
}
