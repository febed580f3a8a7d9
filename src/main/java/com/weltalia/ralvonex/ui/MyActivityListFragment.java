/*
 * Fragment listing activities for a user in pages of ten, with pull-to-refresh and load-more,
 * fetched from the /aapi/myactive address using the type and user id from its arguments. Each
 * request records in loadState whether it is a refresh or a load-more, and the response and error
 * handlers branch on that; a null entry in items marks a pending page. Loading is also tied to
 * visibility: setUserVisibleHint and onActivityCreated share loaded, pendingLoad and firstLoad, so
 * that the load triggered by first becoming visible runs once the view exists.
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

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.adapter.MyActivityListAdapter;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.Activity;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.Group;
import com.ralvonex.util.PreferenceUtil;
import com.ralvonex.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyActivityListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
		Response.ErrorListener, Response.Listener {

	/**
	 * Optional; when blank, requestPage falls back to the stored uid preference.
	 */
	private String userId;
	
	@InjectView(R.id.my_activity_list) RecyclerView mActivityList;
	@InjectView(android.R.id.empty) TextView mEmptyTv;
	
	RecyclerView.LayoutManager layoutManager; 
	MyActivityListAdapter adapter;
	
	private int totalPages, currentPage;
	
	ArrayList<Activity> items = new ArrayList<Activity>();
	
	private boolean firstLoad = true;
	private String pageSize = "10";
	private ScrollLoadState loadState = ScrollLoadState.NONE;
	
	/**
	 * True while the fragment is visible to the user, as set in setUserVisibleHint.
	 */
	private boolean loaded = false;
	
	/**
	 * Sent as the "type" parameter; onCreateView overwrites it from the "arg" argument, defaulting
	 * to 1.
	 */
	private int type =1;
	/**
	 * Set when the fragment became visible before its view existed, so that onActivityCreated
	 * performs the deferred load.
	 */
	private boolean pendingLoad = false;
	
	private void requestPage(int page, boolean toRequestNetwork) {
		if (agHttp == null) {
			agHttp = AgHttp.getInstance(getActivity());
		}
		Class resClass = new AgResponse<Group>().getClass();
		HashMap<String, String> params = new HashMap<String, String>();
		
		String token = PreferenceUtil.getString2(getActivity(), "token", "");
		String uid = PreferenceUtil.getString2(getActivity(), "uid", "");
		
		// ViewUtil.isBlank decides; e.g. with no "user_id" argument, the logged-in uid from
		// preferences is sent.
		uid = ViewUtil.isBlank(userId) ? uid : userId;
		
		params.put("token", token);
		params.put("uid", uid);
		params.put("type", String.valueOf(type));
		params.put("page", String.valueOf(page));
		params.put("num", pageSize);
		
		agHttp.requestData(toRequestNetwork, resClass, ServerAddress.url("/aapi/myactive"), 
			null, params, this, this, Group.class, Activity.class);
	}
	
	@SuppressWarnings("unchecked") 
	private void onRefreshComplete(List<Activity> response){
		Log.i("MyActivityListFragment", "onRefreshComplete");
		items.clear();
		adapter.notifyDataSetChanged();

		if (response != null) {
			mEmptyTv.setVisibility(View.GONE);
			items.addAll(response);
			adapter.notifyDataSetChanged();
		} else {
			mEmptyTv.setVisibility(View.VISIBLE);
		}
		
		swipeRefresh.setRefreshing(false);
	}
	
	private void loadMore(int nextPage){
		loadState = ScrollLoadState.LOAD_MORE;
		fetchPage(nextPage);
	}
	
	private void onLoadMoreComplete(List<Activity> response){
		Log.i("MyActivityListFragment", "onLoadMoreComplete");
		
		// Removes the null placeholder; the removed position equals the new size, e.g. 10 rows
		// plus the placeholder at 10 leaves size 10.
		items.remove(items.size() - 1);
		adapter.notifyItemRemoved(items.size());
		
		items.addAll(response);
		adapter.notifyDataSetChanged();
	}
	
	private void fetchPage(int page) {
		requestPage(page, true);
	}
	
	private void refreshData() {
		loadState = ScrollLoadState.REFRESH;
		currentPage = 1;
		
		loading = true;
		requestPage(currentPage, false);
	}
	
	protected void setLocationOption() {
		Log.i("MyActivityListFragment", "Manual Refresh");
		
		if (swipeRefresh!= null && !swipeRefresh.isRefreshing()){
			swipeRefresh.setRefreshing(true);
		}
		loading = true;
		resetAndRefresh();	
	}
	
	private void resetAndRefresh(){
		loadState = ScrollLoadState.REFRESH;
		currentPage = 1;
		fetchPage(currentPage);	
	}
	
	/**
	 * Status "1" records the page count and routes the data by loadState; status "2" empties the
	 * list on refresh or drops the placeholder on load-more; other statuses or a null response
	 * only clear loading.
	 */
	public void handleResponse(AgResponse<Group<Activity>> response) {
		loading = false;
		if (response != null && "1".equals(response.status)) {
			Group<Activity> grp = response.data;
			totalPages = Integer.valueOf(response.pages);
			switch(loadState){
				case REFRESH:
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
		// Example: totalPages 2 and currentPage 1 appends the placeholder, moves to page 2 and
		// requests it; after that no more pages are asked for.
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
        return ViewCompat.canScrollVertically(mActivityList, -1);
    }
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		
		initSwipeRefresh();
		swipeRefresh.setOnRefreshListener(this);
		
		attachLinearBottomListener(mActivityList);
		
		// There are three cases. Becoming visible before the view existed, and still being
		// visible, refreshes and ends the first load. Being pending but no longer visible does
		// nothing. Not being pending does only a refreshData and leaves firstLoad true, so
		// setUserVisibleHint can run the visible load later.
		if (firstLoad) {
			if (pendingLoad){
				if (loaded){
					refreshData();
					setLocationOption();
					firstLoad = false;
				}
			} else {
				refreshData();
			}	
		}
		
		// Once the first load has been handled, an empty list shows the empty text at once, before
		// any response arrives.
		if (firstLoad == false && items != null && items.size() == 0){
			mEmptyTv.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// getArguments must not be null, since both "arg" and "user_id" are read from it.
		this.type =getArguments().getInt("arg", 1);
		userId = this.getArguments().getString("user_id");
		
		View root = inflater.inflate(R.layout.fragment_common_list_padding, container, false);
		
		ButterKnife.inject(this, root);
	    setRootView(root);
	    
	    mActivityList.setHasFixedSize(true);	
	    
	    layoutManager = new LinearLayoutManager(getActivity());
	    mActivityList.setLayoutManager(layoutManager);
	    mActivityList.setItemAnimator(new DefaultItemAnimator());
	    // The spacing comes from two dimension resources in pixels, with any fraction dropped by
	    // the int casts.
	    mActivityList.addItemDecoration(new MyActivityListSpacingDecoration(
	    		this, 
	    		(int)getResources().getDimension(R.dimen.activity_list_divide),
	    		(int)getResources().getDimension(R.dimen.my_activity_item_padding)
	    		));
	    
	    adapter = new MyActivityListAdapter(getActivity(), items);
	    mActivityList.setAdapter(adapter);	
		
		return root;
	}
	
	@Override
    public void onErrorResponse(VolleyError error) {
        loading = false;
        Log.v("MyActivityListFragment", "onErrorResponse" + error.getMessage());
        // During load-more the last entry, taken as the placeholder, is removed and currentPage
        // rolled back so the failed page is requested again next time; the spinner stops in either
        // state.
        if (loadState == ScrollLoadState.LOAD_MORE) {
            items.remove(items.size() - 1);
            adapter.notifyItemRemoved(items.size());
            currentPage -= 1;
        }
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }
	
	@Override
    public void onRefresh() {
		Log.i("MyActivityListFragment", "Swipe Refresh");
		loading = true;
		resetAndRefresh();
    }
	
	@SuppressWarnings("unchecked")
        @Override
	public void onResponse(Object response) {
		handleResponse((AgResponse<Group<Activity>>) response);
	}
	
	/**
	 * loaded follows visibility. When the view already exists and the first load has not happened,
	 * becoming visible starts that load and clears firstLoad.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) { 
			Log.v("MyActivityListFragment", type +"=====load data &&&&&&&&&&&&&&");
			loaded = true;
			
			// 第一页可见时视图(及父Fragment)还没建好: 由 onActivityCreated 加载
			if (getView() == null) {
				pendingLoad = true;
			} else if (loaded == true && firstLoad == true ) {
				setLocationOption();
				firstLoad = false;
			}
		} else {
			Log.v("MyActivityListFragment", "not load data **************");
			loaded = false;
		}
	}
}
