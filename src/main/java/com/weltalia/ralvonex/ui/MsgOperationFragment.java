/*
 * Paged list of the operations for one message taken from the intent's msg_info extra: its nid
 * goes out as a header and its detail field is the request URL. The first load starts in
 * onActivityCreated, a swipe reloads page 1, and onLoadMore appends later pages behind a null
 * footer entry. onOperationResponse and onErrorResponse then update the list, empty view, spinner
 * and the paging state these paths share. DivideItemDecoration draws the theme's divider under
 * each row.
 */
package com.weltalia.ralvonex.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.weltalia.ralvonex.adapter.MsgOperationListAdapter;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.Group;
import com.weltalia.ralvonex.model.Message;
import com.weltalia.ralvonex.model.MessageOpt;
import com.ralvonex.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgOperationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        Response.ErrorListener, Response.Listener {


    @InjectView(R.id.msg_opt_list)
    RecyclerView mMsgOptList;

    @InjectView(android.R.id.empty)
    TextView mEmptyTv; // Empty view

    RecyclerView.LayoutManager opsLayoutManager;
    MsgOperationListAdapter opsAdapter;

    @InjectView(R.id.toolbar_label_tv)
    TextView toolbarLabelTv;

    private Message message;

    /**
     * Backing list shared with opsAdapter; a trailing null is the footer while a load-more runs.
     */
    ArrayList<MessageOpt> operations = new ArrayList<>();

    private boolean needsInitialRefresh = true;

    /**
     * currentPage is 1-based; pageCount is the page total from the last status "1" reply.
     */
    private int currentPage;
    private int pageCount;
    private String pageSize = "20";

    private RefreshLoadState loadState = RefreshLoadState.NONE;

    /**
     * Needs a message, since its detail is the URL and its nid a header; replies reach onResponse
     * or onErrorResponse.
     */
    private void requestOperationPage(int page, boolean firstPage) {
        if (agHttp == null) {
            agHttp = AgHttp.getInstance(getActivity());
        }
        AgResponse<Group<MessageOpt>> response = new AgResponse<Group<MessageOpt>>();

        Map<String, String> headers = new HashMap<String, String>();
        String token = PreferenceUtil.getString2(getActivity(), "token", "");
        headers.put("token", token);
        headers.put("page", String.valueOf(page));
        headers.put("num", pageSize);
        headers.put("nid", message.nid);

        agHttp.requestData(firstPage, response.getClass(), message.detail, null, headers,
                this, this, Group.class, MessageOpt.class);
    }

    /**
     * The empty view shows only for null items, the status "2" case; a status "1" page with no
     * rows keeps it hidden.
     */
    private void refreshOperations(List<MessageOpt> items) {
        Log.i("MsgOperationFragment", "onRefreshComplete");
        operations.clear();
        opsAdapter.notifyDataSetChanged();
        if (items != null) {
            mEmptyTv.setVisibility(View.GONE);
            operations.addAll(items);
            opsAdapter.notifyDataSetChanged();
        } else {
            mEmptyTv.setVisibility(View.VISIBLE);
        }
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Loads the given page and appends it to the list.
     * @param page
     *         the page loaded  from server
     */
    private void loadMoreOperations(int page) {
        loadState = RefreshLoadState.LOAD_MORE;
        requestPage(page);
    }

    /**
     * Drops the footer at the end, reporting its old index, then appends. Example: 20 rows plus
     * footer, remove index 20, notifyItemRemoved(20).
     */
    private void appendOperations(List<MessageOpt> items) {
        Log.i("MsgOperationFragment", "onLoadMoreComplete");
        operations.remove(operations.size() - 1);
        opsAdapter.notifyItemRemoved(operations.size());
        operations.addAll(items);
        opsAdapter.notifyDataSetChanged();
    }

    private void requestPage(int page) {
        requestOperationPage(page, true);
    }

    /**
     * Like refreshFromStart but passes false and leaves the spinner alone; onActivityCreated calls
     * it and then setLocationOption, so page 1 is requested twice.
     */
    private void refreshData() {
        loadState = RefreshLoadState.REFRESH;
        currentPage = 1;
        loading = true;
        requestOperationPage(currentPage, false);
    }

    private void setLocationOption() {
        Log.i("MsgOperationFragment", "Manual Refresh");
        if (swipeRefresh != null && !swipeRefresh.isRefreshing())
            swipeRefresh.setRefreshing(true);
        loading = true;
        refreshFromStart();
    }

    private void refreshFromStart() {
        loadState = RefreshLoadState.REFRESH;
        currentPage = 1;
        requestPage(currentPage);
    }

    /**
     * On load-more, status "2" removes the last entry, expected to be the footer, and keeps
     * currentPage advanced, unlike onErrorResponse.
     */
    public void onOperationResponse(AgResponse<Group<MessageOpt>> response) {
        loading = false;
        if (response == null) return;
        if ("1".equals(response.status)) {
            Group<MessageOpt> cgrp = response.data;
            pageCount = Integer.valueOf(response.pages);
            switch (loadState) {
                case REFRESH:
                    refreshOperations(cgrp);
                    break;
                case LOAD_MORE:
                    appendOperations(cgrp);
                    break;
            }
        } else if ("2".equals(response.status)) { // 查询无结果
            switch (loadState) {
                case REFRESH:
                    refreshOperations(null);
                    break;
                case LOAD_MORE:
                    operations.remove(operations.size() - 1);
                    opsAdapter.notifyItemRemoved(operations.size());
                    break;
            }
        }
    }

    /**
     * Loads the next page while more pages remain.
     */

    @Override
    public void onLoadMore() {
        // Footer and increment come before the request so onErrorResponse can undo them. Example:
        // currentPage 1, pageCount 2 requests page 2; then 2 > 2 is false.
        super.onLoadMore();
        if (!loading && pageCount > currentPage) {
            // add a footer view
            operations.add(null);
            opsAdapter.notifyItemInserted(operations.size() - 1);
            currentPage++;
            loading = true;
            loadMoreOperations(currentPage);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initSwipeRefresh();
        swipeRefresh.setOnRefreshListener(this);

        attachLinearBottomListener(mMsgOptList);
        if (needsInitialRefresh) {
            refreshData();
            setLocationOption();

            needsInitialRefresh = false;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        message = (Message) getActivity().getIntent().getParcelableExtra(
                "msg_info");
        View view = inflater.inflate(R.layout.msg_operation_fragment, container, false);
        ButterKnife.inject(this, view);
        setRootView(view);
        // set toolbar
        Toolbar toolbar = setupDefaultToolbar();
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back);
            toolbar.setNavigationOnClickListener(new MsgOperationBackListener(this));
            toolbarLabelTv.setText(message != null ? message.content : "");
        }
        // 设置列表UI
        mMsgOptList.setHasFixedSize(true);
        opsLayoutManager = new LinearLayoutManager(getActivity());
        mMsgOptList.setLayoutManager(opsLayoutManager);
        mMsgOptList.setItemAnimator(new DefaultItemAnimator());
        mMsgOptList.addItemDecoration(new DivideItemDecoration(getActivity()));
        opsAdapter = new MsgOperationListAdapter(getActivity(), operations);
        mMsgOptList.setAdapter(opsAdapter);

        return view;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        loading = false;
        Log.v("MsgOperationFragment", "onErrorResponse" + error.getMessage());
        if (swipeRefresh != null) swipeRefresh.setRefreshing(false);
        if (loadState == RefreshLoadState.LOAD_MORE) {
            if (!operations.isEmpty() && operations.get(operations.size() - 1) == null) {
                operations.remove(operations.size() - 1);
                opsAdapter.notifyItemRemoved(operations.size());
            }
            currentPage--;
        }
    }

    @Override
    public void onRefresh() {
        Log.i("MsgOperationFragment", "Swipe Refresh");
        loading = true;
        refreshFromStart();
    }

    @Override
    public void onResponse(Object response) {
        onOperationResponse((AgResponse<Group<MessageOpt>>) response);
    }

    /**
     * Draws the theme's list divider below each child.
     */

    final static class DivideItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * One attribute, so the divider sits at index 0 of the styled attributes.
         */
        private static final int[] ATTRS = new int[] {
                android.R.attr.listDivider
        };

        private Drawable divider;

        public DivideItemDecoration(Context context) {
            final TypedArray styledAttrs = context.obtainStyledAttributes(ATTRS);
            divider = styledAttrs.getDrawable(0);
            styledAttrs.recycle();
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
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
