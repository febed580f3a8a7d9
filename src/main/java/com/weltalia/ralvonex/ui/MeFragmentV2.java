/*
 * Shows the user's profile header above a two-column grid of their productions, which are fetched
 * page by page from /aapi/myzp using the token and uid in preferences. onCreateView builds the
 * grid and header views. onActivityCreated wires swipe refresh and issues the first page-1
 * requests, and onResume fills the header from preferences. Every request reports back to
 * onResponse or onErrorResponse. loadMode, set just before a request, decides whether the result
 * replaces the list or is appended to it. The inherited loading flag stays raised while a request
 * is in flight, so onLoadMore adds at most one page at a time.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.http.ServerAddress;
import android.content.Intent;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.adapter.MeProductGridAdapter;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.Group;
import com.weltalia.ralvonex.model.Production;
import com.weltalia.ralvonex.ui.widget.BezelImageView;
import com.ralvonex.util.AgeCalculator;
import com.ralvonex.util.NetworkUtil;
import com.ralvonex.util.PreferenceUtil;
import com.ralvonex.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own refresh, click, Volley success and Volley error listener, so each request from
 * requestPage reports back into this instance.
 */
public class MeFragmentV2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, Response.ErrorListener, Response.Listener {
	public static final String TAG = "MeFragmentV2";

	@InjectView(R.id.profile_me_production_list) RecyclerView productListRv; // 包含HeaderView的Grid View，因此不能使用GridView，需要使用高级RecyclerView
	GridLayoutManager gridLayoutManager;
	MeProductGridAdapter productAdapter;

	/**
	 * True until the first onActivityCreated runs the initial loads; it is flipped afterwards so a
	 * later call on the same instance does not reload.
	 */
	private boolean firstLoad = true;
	private static boolean shouldRefresh = true;

	/**
	 * Sent as the num query parameter.
	 */
	private String pageSize = "10";
	private String extraParam = "";
	/**
	 * Set before each request; handleResponse uses it to choose between replacing the list
	 * (REFRESH) and appending to it (LOAD_MORE), and does nothing while it is NONE.
	 */
	private ListLoadMoreState loadMode = ListLoadMoreState.NONE;
	/**
	 * 1-based index of the last page requested, sent as the page parameter.
	 */
	private int currentPage;
	/**
	 * Stays 0 until a response carries pages, which keeps onLoadMore idle until then.
	 */
	private int totalPages = 0;

	/**
	 * Set when a refresh returns no items, which blocks load-more until a later refresh returns
	 * data.
	 */
	boolean noMoreData = false;

	// Product Grid数据源
	ArrayList<Production> productItems = new ArrayList<Production>();

	// 个人信息
	ImageButton settingsBtn;
	BezelImageView avatarView;
	ImageView headerBgView;
	ImageView headerOverlayView;
	TextView usernameTv;
	TextView cityTv;
	TextView professionTv;
	TextView sexTv;
	TextView ageTv;
	TextView signTv;

	// 我的订单，我的活动，我的喜欢，我的关注
	TextView orderTv;
	TextView activityTv;
	TextView likeTv;
	TextView attrTv;

	String username = "";
	String city = "";
	String profession = "";
	String sex = "";
	String birth = "";
	String sign = "";

	public MeFragmentV2() {
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_me_v2, container, false);

		// Must run before refreshData, which uses the injected productListRv.
		ButterKnife.inject(this, rootView);

		setRootView(rootView);

		// Builds the grid, adapter and header views without sending any request; the first
		// requests come from onActivityCreated.
		refreshData();

		// A user type of 0 opens the login screen on top, while this view is still built and
		// returned.
		switch (NetworkUtil.getUserType(getActivity())) {
		case 0:
			Intent intent = new Intent(getActivity(), UserManLoginActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
		return rootView;
	}

	private void requestPage(int pageIndex, boolean toRequestNetwork) {
		if (agHttp == null) {
			agHttp = AgHttp.getInstance(getActivity());
		}

		// Only the raw AgResponse class exists at runtime, so the element types are passed
		// separately as Group.class and Production.class.
		Class gType = new AgResponse<Group<Production>>().getClass();

		HashMap<String, String> queryMap = new HashMap<>();
		queryMap.put("token", PreferenceUtil.getString2(getActivity(), "token", ""));
		queryMap.put("uid", PreferenceUtil.getString2(getActivity(), "uid", ""));
		queryMap.put("page", String.valueOf(pageIndex));
		queryMap.put("num", pageSize);

		// Passes toRequestNetwork as true from fetchPage and as false from refreshFirst.
		agHttp.requestData(toRequestNetwork, gType, ServerAddress.url("/aapi/myzp"), null, queryMap, this, this, Group.class, Production.class);
	}

	/**
	 * Replaces the whole list with a fresh page. A null or empty page sets noMoreData so
	 * onLoadMore stops, and the spinner is stopped in every case.
	 */
	private void onRefreshComplete(List<Production> data) {
		Log.i(TAG, "onRefreshComplete");

		// 首先清空所有旧数据
		productItems.clear();
		productAdapter.notifyDataSetChanged();

		if (data != null && data.size() != 0) { // 本次返回数据
			noMoreData = false;
			productItems.addAll(data);
			productAdapter.notifyDataSetChanged();
		} else {
			noMoreData = true; // 数据全部加载完毕
		}

		swipeRefresh.setRefreshing(false);
	}

	private void loadMore(int pageIndex) {
		loadMode = ListLoadMoreState.LOAD_MORE;
		fetchPage(pageIndex);
	}

	private void onLoadMoreComplete(List<Production> data) {
		Log.i(TAG, "onLoadMoreComplete");
		// Drops the null placeholder that onLoadMore appended before this request, then appends
		// the new page.
		productItems.remove(productItems.size() - 1);
		productAdapter.notifyItemRemoved(productItems.size());

		if (data != null)
			productItems.addAll(data);
		productAdapter.notifyDataSetChanged();
	}

	private void fetchPage(int pageIndex) {
		requestPage(pageIndex, true);
	}

	private void refreshData() {
		productListRv.setHasFixedSize(true);
		// Two columns; the span size for each position comes from MeFragmentV2SpanSizeLookup,
		// which is set at the end of this method.
		gridLayoutManager = new GridLayoutManager(getActivity(), 2);
		productListRv.setLayoutManager(gridLayoutManager);
		productListRv.setItemAnimator(new DefaultItemAnimator());
		productListRv.addItemDecoration(new MeFragmentV2GridDecoration(this));

		productAdapter = new MeProductGridAdapter(getActivity(), productItems);
		// Inflated with productListRv as parent for layout params but not attached here; it is
		// handed to the adapter as its header.
		View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.me_card_header, productListRv, false);
		productAdapter.setHeaderView(headerView);
		productListRv.setAdapter(productAdapter);

		// findViews of headerView
		settingsBtn = ButterKnife.findById(headerView, R.id.me_btn_settings);
		avatarView = ButterKnife.findById(headerView, R.id.profile_me_avatar);
		usernameTv = ButterKnife.findById(headerView, R.id.profile_me_username);
		cityTv = ButterKnife.findById(headerView, R.id.profile_me_city);
		professionTv = ButterKnife.findById(headerView, R.id.profile_me_title);
		sexTv = ButterKnife.findById(headerView, R.id.profile_me_sex);
		ageTv = ButterKnife.findById(headerView, R.id.profile_me_age);
		signTv = ButterKnife.findById(headerView, R.id.profile_me_sign);
		orderTv = ButterKnife.findById(headerView, R.id.profile_me_order);
		activityTv = ButterKnife.findById(headerView, R.id.profile_me_activity);
		likeTv = ButterKnife.findById(headerView, R.id.profile_me_like);
		attrTv = ButterKnife.findById(headerView, R.id.profile_me_attr);
		headerBgView = ButterKnife.findById(headerView, R.id.profile_me_header_view);
		headerOverlayView = ButterKnife.findById(headerView, R.id.profile_me_header_overlay);

		// All five header entries route to onClick, which switches on the view id.
		settingsBtn.setOnClickListener(this);
		orderTv.setOnClickListener(this);
		activityTv.setOnClickListener(this);
		likeTv.setOnClickListener(this);
		attrTv.setOnClickListener(this);

		gridLayoutManager.setSpanSizeLookup(new MeFragmentV2SpanSizeLookup(this));
	}

	private void setLocationOption() {
		// 用户头像
		AgHttp.getInstance(getActivity()).getImageLoader().get(PreferenceUtil.getString2(getActivity(), "icon", ""), new MeFragmentV2ImageListener(this));

		// 用户名
		username = PreferenceUtil.getString2(getActivity(), "username", "");
		// 城市
		city = PreferenceUtil.getString2(getActivity(), "city", "");
		// 行业
		profession = PreferenceUtil.getString2(getActivity(), "profession", "");

		// 性别
		sex = PreferenceUtil.getString2(getActivity(), "sex", "");
		// 生日
		birth = PreferenceUtil.getString2(getActivity(), "birth", "");
		// 签名
		sign = PreferenceUtil.getString2(getActivity(), "sign", "");

		usernameTv.setText(username);
		cityTv.setText(city);
		professionTv.setText(profession);

		// Maps the stored code to a label: "2" gives 女, "1" gives 男 and any other number gives an
		// empty label, while an empty value stays empty.
		if (sex != null) {
			if (!"".equals(sex)) {
				if (2 == Integer.valueOf(sex)) {
					sex = "女";
				} else if (1 == Integer.valueOf(sex)) {
					sex = "男";
				} else { // 其他情况
					sex = "";
				}
			}
		}

		sexTv.setText(sex);

		// Treat illegal birth.
		if (AgeCalculator.getAge(birth) >= 0) {
			ageTv.setText(String.format(getString(R.string.me_age_js), String.valueOf(AgeCalculator.getAge(birth))));
		} else {
			ageTv.setText("");
		}

		signTv.setText(sign);

		// Type 1 hides the activity entry and type 3 shows it; other types leave its visibility
		// unchanged.
		switch (NetworkUtil.getUserType(getActivity())) {
		case 1:
			if (activityTv != null) {
				activityTv.setVisibility(View.GONE);
			}
			break;
		case 3:
			if (activityTv != null) {
				activityTv.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
	}

	// Registers a pre-draw listener on the header background image.
	final void setupHeaderDraw() {
		headerBgView.getViewTreeObserver().addOnPreDrawListener(new MeFragmentV2ShareCapture(this));
	}

	@Override
	public void onStop() {
		super.onStop();
		// agHttp is still null if no page was ever requested, so the cancel is skipped then.
		if (agHttp != null)
			agHttp.cancelAll("");
	}

	/**
	 * First of the two initial page-1 requests; it passes toRequestNetwork as false, unlike
	 * fetchPage, which always passes true.
	 */
	private void refreshFirst() {
		loadMode = ListLoadMoreState.REFRESH;
		currentPage = 1;
		loading = true; // Disable load more when refreshing.

		requestPage(currentPage, false);
	}

	/**
	 * Second initial load: shows the spinner only if it is not already showing, then requests page
	 * 1 over the network through refreshData2.
	 */
	private void manualRefresh() {
		Log.i(TAG, "Manual Refresh");

		if (!swipeRefresh.isRefreshing())
			swipeRefresh.setRefreshing(true); // 启动进度条,回调不自动执行。

		loading = true; // Disable load more when refreshing.
		refreshData2();
	}

	/**
	 * Resets to page 1 in REFRESH mode, so the response replaces the list in onRefreshComplete.
	 */
	private void refreshData2() {
		loadMode = ListLoadMoreState.REFRESH;
		currentPage = 1;

		fetchPage(currentPage);
	}

	/**
	 * Clears loading before dispatching so a later onLoadMore can fire. pages is parsed only when
	 * it is non-blank; otherwise totalPages keeps its last value.
	 */
	public void handleResponse(AgResponse<Group<Production>> resp) {
		loading = false;

		Group<Production> groups = resp.data;

		if (!ViewUtil.isBlank(resp.pages))
			totalPages = Integer.valueOf(resp.pages);

		switch (loadMode) {
			case REFRESH:
				onRefreshComplete(groups);
				break;
			case LOAD_MORE:
				onLoadMoreComplete(groups);
				break;
			default:
				break;
		}
	}

	// 显示加载loading
	@Override
	public void onLoadMore() {
		super.onLoadMore();
		// Example: with currentPage 1, totalPages 3, loading false and data remaining, a null
		// placeholder is appended, currentPage becomes 2 and page 2 is requested.
		if (!loading && totalPages > currentPage && !noMoreData) {
			productItems.add(null);
			// Row 0 is the header, so the adapter row equals the new list size: with 4 items, the
			// placeholder at list index 4 is row 5.
			productAdapter.notifyItemInserted(productItems.size());

			currentPage++;

			loading = true; // Do not reset to false unless the response is received.
			loadMore(currentPage);
		}
	}

	@Override
	public boolean canChildScrollUp() {
		// Direction -1 checks upward scrolling; true means the grid is not yet at its top.
		return ViewCompat.canScrollVertically(productListRv, -1);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		initSwipeRefresh();
		swipeRefresh.setOnRefreshListener(this);
		attachGridScrollListener(productListRv);

		// 加载数据
		if (firstLoad) { // 第一次显示添加刷新
			// Both calls request page 1 in REFRESH mode, first with toRequestNetwork false and
			// then with true.
			refreshFirst();

			manualRefresh();

			firstLoad = !firstLoad;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The header is refilled on every resume, so values saved to preferences while this
		// fragment was paused appear on return.
		setLocationOption();
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.me_btn_settings:
			intent = new Intent(getActivity(), SettingActivity.class);
			startActivity(intent);
			break;
		case R.id.profile_me_order:
			intent = new Intent(getActivity(), PiMyOrderActivity.class);
			startActivity(intent);
			break;
		case R.id.profile_me_activity:
			intent = new Intent(getActivity(), PiMyActivityActivity.class);
			startActivity(intent);
			break;
		case R.id.profile_me_like:
			intent = new Intent(getActivity(), PiMyLikeActivity.class);
			startActivity(intent);
			break;
		case R.id.profile_me_attr:
			intent = new Intent(getActivity(), PiMyAttrActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		loading = false;
		Log.v(TAG, "onErrorResponse" + error.getMessage());
		// Only a failed load-more whose null placeholder is still last is undone; currentPage
		// steps back so the next onLoadMore asks for the same page again.
		if (loadMode == ListLoadMoreState.LOAD_MORE && !productItems.isEmpty() && productItems.get(productItems.size() - 1) == null) {
			productItems.remove(productItems.size() - 1);
			productAdapter.notifyItemRemoved(productItems.size() + 1); // row 0 is the header
			currentPage--;
		}
		swipeRefresh.setRefreshing(false);
	}

	@Override
	public void onRefresh() {
		Log.i(TAG, "Swipe Refresh");

		// After a swipe gesture the layout is already showing its spinner, so this only raises
		// loading and refetches page 1.
		loading = true;
		refreshData2();
	}

	@Override
	public void onResponse(Object o) {
		// The cast matches the type that requestPage asks for, and that is the only request type
		// this fragment sends.
		handleResponse((AgResponse<Group<Production>>) o);
	}
}
