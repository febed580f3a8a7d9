/*
 * Lets a user whose details were supplied pick a role before entering profile information. It
 * reads the userinfo extra when the view is created and wires both buttons once the activity is
 * created. On a tap it passes the phone number, password and user on to the profile screen along
 * with a role code, then closes itself.
 */
package com.weltalia.ralvonex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.model.User;

/**
 * 用户管理-注册
 */
public class UserManRegisterRoleSlctActivity$UserManRegisterRoleSlctFrg extends BaseFragment implements OnClickListener {
	
	@InjectView(R.id.role_user_btn)
	Button roleUserBtn;
	@InjectView(R.id.role_cameraman_btn)
	Button roleCameramanBtn;
	@InjectView(R.id.toolbar_label_tv)
	TextView toolbarLabelTv;
	
	/**
	 * Read from the userinfo extra and passed on unchanged; it is null when the launching intent
	 * lacks that extra.
	 */
	private User userInfo;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Intent intent = getActivity().getIntent();
		userInfo = intent.getParcelableExtra("userinfo");
		View rootView = inflater.inflate(R.layout.frg_usermanagement_register_roleslct, container, false);
		ButterKnife.inject(UserManRegisterRoleSlctActivity$UserManRegisterRoleSlctFrg.this, rootView);
		setRootView(rootView);
		Toolbar toolbar = setupDefaultToolbar();
		if (toolbar != null) {
			toolbar.setNavigationIcon(R.mipmap.bef_next_ic_back_grey);
			toolbar.setNavigationOnClickListener(new RoleSelectBackClickListener(UserManRegisterRoleSlctActivity$UserManRegisterRoleSlctFrg.this));
			toolbarLabelTv.setText("注册");
		}
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		refreshData();
	}
	
	private void refreshData() {
		roleUserBtn.setOnClickListener(this);
		roleCameramanBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// The ordinary user role sends role_type 1. Phone and password are copied straight from
		// this activity's own intent, which the registration screen filled.
		case R.id.role_user_btn:
		{
			Intent intent = new Intent(getActivity(), UserManUserInfoV2Activity.class);
			intent.putExtra("phoneNum", getActivity().getIntent().getStringExtra("phoneNum"));
			intent.putExtra("password", getActivity().getIntent().getStringExtra("password"));
			intent.putExtra("userinfo", userInfo);
			intent.putExtra("role_type", 1);
			startActivity(intent);
			// Finishing here means back from the profile screen skips role selection.
			getActivity().finish();
		}
			break;
		// The cameraman button differs only in sending role_type 3.
		case R.id.role_cameraman_btn:
		{
			Intent intent = new Intent(getActivity(), UserManUserInfoV2Activity.class);
			intent.putExtra("phoneNum", getActivity().getIntent().getStringExtra("phoneNum"));
			intent.putExtra("password", getActivity().getIntent().getStringExtra("password"));
			intent.putExtra("userinfo", userInfo);
			intent.putExtra("role_type", 3);
			startActivity(intent);
			getActivity().finish();
		}
			break;
		default:
			break;
		}
	}
}
