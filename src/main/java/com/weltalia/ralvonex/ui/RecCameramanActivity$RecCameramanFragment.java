/*
 * Shows a paged list of recommended users fetched from the server, with a menu button that moves
 * to the next page. onCreateView inflates the layout, binds the views and reads the publish point
 * from the launching intent. onActivityCreated then sets up the list, adapter and divider and
 * requests page 1. Each request goes through AgHttp with this fragment as both the success and the
 * error listener. handleResponse refills the users list in place, because the adapter holds that
 * same list, and then notifies the adapter.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.http.ServerAddress;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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

public class RecCameramanActivity$RecCameramanFragment extends BaseFragment implements Response.ErrorListener,
    Response.Listener{
		
	@InjectView(R.id.toolbar_label_tv) TextView toolbarLabelTv;
	@InjectView(R.id.user_list) RecyclerView mUserList;
	@InjectView(android.R.id.empty) TextView mEmptyTv;
	RecyclerView.LayoutManager layoutManager;
	UserListAdapter adapter;
	/**
	 * Passed by reference to the adapter, so change it only in place and notify the adapter
	 * afterwards.
	 */
	ArrayList<User> users =new ArrayList<User>();
	/**
	 * Sent as the num parameter of every request.
	 */
	private String pageSize = "10";
	/**
	 * Comes from the intent extra publish_point and can be null. Index 0 is sent as lat and index
	 * 1 as lng.
	 */
	private double[] publishPoint;
	/**
	 * Page index starting at 1, set when the activity is created and raised by the next button
	 * before each load.
	 */
	private int currentPage;

	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mUserList.setHasFixedSize(true);
		
		layoutManager = new LinearLayoutManager(getActivity());
		
		mUserList.setLayoutManager(layoutManager);
		
		mUserList.setItemAnimator(new DefaultItemAnimator());
		mUserList.addItemDecoration(new RecCameramanActivity$RecCameramanFragment$DivideItemDecoration(getActivity()));
		adapter = new UserListAdapter(getActivity(), users);
		mUserList.setAdapter(adapter);
		currentPage = 1;
		// This runs after the adapter is attached, so the response can refill users through it.
		loadPage(currentPage);
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		setMenuIconVisible(menu);
		inflater.inflate(R.menu.rec_cameraman, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		publishPoint = getActivity().getIntent().getDoubleArrayExtra("publish_point");
		View view = inflater.inflate(R.layout.rec_cameraman_fragment, container, false);
		// Injection must come before toolbarLabelTv is used below.
		ButterKnife.inject(this,view);
		setRootView(view);
		
		Toolbar toolbar = setupDefaultToolbar();
		
		if(null != toolbar){
			toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
			toolbar.setNavigationOnClickListener(new RecCameramanFinishListener(this));
			toolbarLabelTv.setText("为您推荐摄影师");
		}
		
		return view;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){
		case R.id.next_button:
			// The counter moves forward before the request is sent, so the next press asks for the
			// page after this one, whatever this one returned.
			currentPage++;
			loadPage(currentPage);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Clears the inherited loading flag; the error is only logged.
		loading = false;
		Log.v("RecCameramanFragment", "onErrorResponse" + error.getMessage());
	}

	@Override
	public void onResponse(Object res) {
		// The listener is raw, so the object is cast to the response type that requestPage asked
		// for.
		handleResponse((AgResponse<Group<User>>)res);
	}

	public void handleResponse(AgResponse<Group<User>> res){
        dismissProgress();    
        
        // An empty or missing page leaves the current list on screen and only shows a toast.
        if (res.data == null || res.data.size() == 0) {

            Toast.makeText(getActivity(), "没有新的推荐摄影师", Toast.LENGTH_SHORT).show();

            return;

        }
        
        // From here the list is replaced, not appended. Status 1 fills it with the page and hides
        // the empty text; status 2 leaves it empty and shows that text; any other status leaves it
        // empty and the text unchanged.
        users.clear();
        if(res != null && "1".equals(res.status)){
			mEmptyTv.setVisibility(View.GONE);
			Group<User> tmp = res.data;
 			users.addAll(tmp);
		}else if("2".equals(res.status)){
			mEmptyTv.setVisibility(View.VISIBLE);
		}
        adapter.notifyDataSetChanged();

    }
    
    private void loadPage(final int page){
        // Page loads always ask for the request dialog.
        requestPage(page, true);
    }

    private void requestPage(final int page, boolean showDialog) {
        // The progress shown here is dismissed at the start of handleResponse.
        showProgress("正在加载...");
    	
    	// The inherited agHttp is created on the first request and reused after that.
    	if(null == agHttp){
    		agHttp = AgHttp.getInstance(getActivity()) ;
    	}
    	// Generic types have no class literal, so the Class token is taken from a new instance;
    	// Group.class and User.class go to requestData separately.
    	Class<AgResponse<Group<User>>> clazz = (Class<AgResponse<Group<User>>>)(new AgResponse<Group<User>>().getClass());
    	HashMap<String, String> map = new HashMap<String, String>();
    	map.put("token", PreferenceUtil.getString2(getActivity(),"token",""));
    	map.put("page", String.valueOf(page));
    	map.put("num", pageSize);
    	// Coordinates are sent only when the intent supplied at least two values.
    	if(null != publishPoint && publishPoint.length >= 2){
    		map.put("lng", String.valueOf(publishPoint[1]));
    		map.put("lat", String.valueOf(publishPoint[0]));
    	}
    	agHttp.requestData(showDialog, clazz, ServerAddress.url("/aapi/syslist"), null, map, this, this, Group.class, User.class);
    }

}
