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

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daimajia.swipe.util.Attributes;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.adapter.MsgListWithDeleteAdapter;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.Group;
import com.weltalia.ralvonex.model.Message;
import com.ralvonex.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, Response.ErrorListener, Response.Listener {
	public static final String TAG = "MessageFragment";

	@InjectView(R.id.toolbar_default_label)
	TextView toolbarLabelTv;
	@InjectView(android.R.id.empty) TextView mEmptyTv;
	@InjectView(R.id.msg_list) RecyclerView mMsgList;

	RecyclerView.LayoutManager layoutManager;
	MsgListWithDeleteAdapter adapter;
	private int currentPage;

	private String pageSize = "20";
	private int totalPages;

	ArrayList<Message> messages = new ArrayList<Message>();

	private RefreshLoadState loadMode = RefreshLoadState.NONE;

	public MessageFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View msgView = inflater.inflate(R.layout.fragment_msg_list, container, false);

		ButterKnife.inject(this, msgView);

		setRootView(msgView);

		if (setupDefaultToolbar() != null)
			toolbarLabelTv.setText(R.string.tab_msg);

		mMsgList.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(getActivity());
		mMsgList.setLayoutManager(layoutManager);
		mMsgList.setItemAnimator(new DefaultItemAnimator());
		mMsgList.addItemDecoration(new MessageFragment$DivideItemDecoration(getActivity()));
		adapter = new MsgListWithDeleteAdapter(getActivity(), messages);
		adapter.setMode(Attributes.Mode.Single); // single mode
		mMsgList.setAdapter(adapter);

		return msgView;
	}

	private void requestPage(int pageIndex, boolean toRequestNetwork) {
		if (agHttp == null) {
			agHttp = AgHttp.getInstance(getActivity());
		}
		Class gType = new AgResponse<Group<Message>>().getClass();

		HashMap<String, String> queryMap = new HashMap<>();
		queryMap.put("token", PreferenceUtil.getString2(getActivity(), "token", ""));
		queryMap.put("page", String.valueOf(pageIndex));
		queryMap.put("num", pageSize);

		agHttp.requestData(toRequestNetwork, gType, ServerAddress.url("/aapi/mynotice"), null, queryMap, this, this, Group.class, Message.class);
	}

	private void onRefreshComplete(List<Message> data) {
		Log.i(TAG, "onRefreshComplete");

		messages.clear();
		adapter.notifyDataSetChanged();
		if (data != null) {
			mEmptyTv.setVisibility(View.GONE);

			messages.addAll(data);
			adapter.notifyDataSetChanged();
		} else {
			mEmptyTv.setVisibility(View.VISIBLE);
		}

		swipeRefresh.setRefreshing(false);

		updateUnreadBadge();
	}

	private void loadMore(int pageIndex) {
		loadMode = RefreshLoadState.LOAD_MORE;
		fetchPage(pageIndex);
	}

	private void onLoadMoreComplete(List<Message> data) {
		Log.i(TAG, "onLoadMoreComplete");

		// remove the loading placeholder item
		messages.remove(messages.size() - 1);
		adapter.notifyItemRemoved(messages.size());

		messages.addAll(data);
		adapter.notifyDataSetChanged();

		updateUnreadBadge();
	}

	private void fetchPage(int pageIndex) {
		requestPage(pageIndex, true);
	}

	private void refreshData() {
		loadMode = RefreshLoadState.REFRESH;
		currentPage = 1;
		loading = true; // disable load more when refreshing.

		requestPage(currentPage, false);
	}

	private void setLocationOption() {
		Log.i(TAG, "Manual Refresh");

		if (swipeRefresh != null && !swipeRefresh.isRefreshing())
			swipeRefresh.setRefreshing(true); // 启动进度条,回调不自动执行。

		loading = true; // Disable load more when refreshing.
		refreshData3();
	}

	private void refreshData3() {
		loadMode = RefreshLoadState.REFRESH;
		currentPage = 1;

		fetchPage(currentPage);
	}

	private void updateUnreadBadge() {
		boolean hasUnread = false;

		for (Message message : messages) {
			if ("0".equals(message.is_read)) {
				hasUnread = true;
				break;
			}
		}

		if (getActivity() != null) {
			if (hasUnread)
				((TabActivity) getActivity()).mMsgUnreadView.setVisibility(View.VISIBLE);
			else
				((TabActivity) getActivity()).mMsgUnreadView.setVisibility(View.GONE);
		}
	}

	public void handleResponse(AgResponse<Group<Message>> resp) {
		loading = false;

    	if (resp != null && "1".equals(resp.status)) { // 可获取完整的Group对象，解析得到的数据对象
			Group<Message> data = resp.data;
			totalPages = Integer.valueOf(resp.pages);

        	switch (loadMode) {
        	case REFRESH:
				onRefreshComplete(data);
				break;
            case LOAD_MORE:
				onLoadMoreComplete(data);
				break;
            default:
                break;
        	}
    	} else if (resp != null && "2".equals(resp.status)) { // 返回为空
    		switch (loadMode) {
        	case REFRESH:
				onRefreshComplete(null);
				break;
            case LOAD_MORE:
				messages.remove(messages.size() - 1);
				adapter.notifyItemRemoved(messages.size());
				break;
            default:
                break;
        	}
    	}
	}

	// 显示加载loading
	@Override
	public void onLoadMore() {
		super.onLoadMore();
		if (!loading && totalPages > currentPage) {
			messages.add(null);
			adapter.notifyItemInserted(messages.size() - 1);

            currentPage++;

            loading = true; // Do not reset to false unless the response is received.
            loadMore(currentPage);
		}
	}

	@Override
	public boolean canChildScrollUp() {
		return ViewCompat.canScrollVertically(mMsgList, -1);
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		initSwipeRefresh();
		swipeRefresh.setOnRefreshListener(this);
		attachLinearBottomListener(mMsgList);

		refreshData();
	}

	@Override
	public void onResume() {
		super.onResume();
		setLocationOption();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		loading = false;
		Log.v(TAG, "onErrorResponse" + error.getMessage());
		if (swipeRefresh != null)
			swipeRefresh.setRefreshing(false);
		if (loadMode == RefreshLoadState.LOAD_MORE && !messages.isEmpty() && messages.get(messages.size() - 1) == null) {
			messages.remove(messages.size() - 1);
			adapter.notifyItemRemoved(messages.size());
			currentPage--;
		}
	}

	@Override
	public void onRefresh() {
		Log.i(TAG, "Swipe Refresh");

		loading = true;
		refreshData3();
	}

	@Override
	public void onResponse(Object o) {
		handleResponse((AgResponse<Group<Message>>) o);
	}
}
