/*
 * Fragment listing the users who applied for an activity. onCreateView reads the "apply_info"
 * parcelable list from the host activity's intent, inflates the layout, binds views and sets a
 * back toolbar. onActivityCreated then sets up the RecyclerView with a linear layout, a divider
 * and an ApplyUserListAdapter. When the list is missing or empty, it starts PaAddModelActivity
 * with request code 1001 so an applicant can be added. The list must be read in onCreateView
 * before onActivityCreated builds the adapter from it.
 */
package com.weltalia.ralvonex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.adapter.ApplyUserListAdapter;
import com.weltalia.ralvonex.model.ActivityApplyUser;

import java.util.ArrayList;

public class ActivityApplyListActivity$ActivityApplyFragment extends BaseFragment {
		@InjectView(R.id.toolbar_label_tv)
		TextView toolbarLabelTv;
		
		@InjectView(R.id.apply_list)
		RecyclerView mList;
		
		RecyclerView.LayoutManager layoutManager;
		ApplyUserListAdapter adapter;
		
		/**
		 * This empty list is replaced in onCreateView, and becomes null when the intent has no
		 * "apply_info" extra.
		 */
		ArrayList<ActivityApplyUser> applyUsers = new ArrayList<ActivityApplyUser>();

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			applyUsers = getActivity().getIntent().getParcelableArrayListExtra(
					"apply_info");
			View v = inflater.inflate(
					R.layout.fragment_activity_apply_list, container, false);
			// Injection must run before toolbarLabelTv is set below and before onActivityCreated
			// uses mList.
			ButterKnife.inject(this, v);
			setRootView(v);

			Toolbar toolbar = setupDefaultToolbar();
			if (toolbar != null) {
				toolbar.setNavigationIcon(R.drawable.back);
				toolbar.setNavigationOnClickListener(new FinishOnClickListener(this));
				toolbarLabelTv.setText("活动报名人");
			}
			return v;
		}
		
		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			// Tells RecyclerView that item changes do not change the list's own size, so those
			// changes skip a layout of the list itself.
			mList.setHasFixedSize(true);
			
			layoutManager = new LinearLayoutManager(getActivity());
			mList.setLayoutManager(layoutManager);
			mList.setItemAnimator(new DefaultItemAnimator());
			mList.addItemDecoration(new ActivityApplyListActivity$ActivityApplyFragment$DivideItemDecoration(getActivity()));
			
			// The adapter is built even when the list is null or empty; the check below handles
			// that case after the list is set up.
			adapter = new ApplyUserListAdapter(getActivity(), applyUsers);
			mList.setAdapter(adapter);
			
			if(applyUsers == null || applyUsers.size() == 0) {
				//没有活动报名人时跳到添加报名人界面去添加
				Intent intent = new Intent(getActivity(), PaAddModelActivity.class);
				startActivityForResult(intent, 1001);
			}
		}
		
		
	}
