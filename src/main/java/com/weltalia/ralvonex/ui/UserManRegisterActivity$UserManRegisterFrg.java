/*
 * Drives one screen that serves both new-account registration and password change, chosen by the
 * is_forgot_pwd intent extra read when the view is created. onCreateView reads the launching
 * activity's extras and binds the views, then onActivityCreated wires the listeners, so the views
 * are bound before refreshData runs. In password mode the submit button posts phone and password
 * to the server, and the reply comes back through onResponse or onErrorResponse. In register mode
 * it hands the entered values to the role-selection or verification screen. protocolAgreed is
 * shared between the checkbox callback and goNext and gates only the registration path.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.http.ServerAddress;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.User;
import com.weltalia.ralvonex.network.NetworkUtils;
import com.weltalia.ralvonex.receiver.JPushReceiver;
import com.ralvonex.util.PreferenceUtil;
import com.ralvonex.util.ViewUtil;
import com.sohu.cyan.android.sdk.entity.AccountInfo;

import java.util.HashMap;

/**
 * 用户管理-注册
 */
public class UserManRegisterActivity$UserManRegisterFrg extends BaseFragment implements OnClickListener, ErrorListener, Listener<AgResponse<User>> {
	
	@InjectView(R.id.phone_et)
	EditText phoneEt;
	@InjectView(R.id.pwd_et)
	EditText pwdEt;
	@InjectView(R.id.eye_ib)
	ImageButton eyeIb;
	@InjectView(R.id.register_btn)
	ImageButton registerBtn;
	@InjectView(R.id.protocal_rl)
	RelativeLayout protocalRl;
	@InjectView(R.id.register_protocal_cb)
	CheckBox registerProtocalCb;
	@InjectView(R.id.register_protocal_btn)
	Button registerProtocalBtn;
	@InjectView(R.id.toolbar_label_tv)
	TextView toolbarLabelTv;
	
	/**
	 * True while the password field masks its text; each tap on the eye button flips it.
	 */
	private boolean passwordHidden = true;
	/**
	 * Set from the is_forgot_pwd extra. True changes the title, hides the agreement row and routes
	 * the submit button to the password-change request.
	 */
	private boolean isForgotPwd = false;
	/**
	 * Overwritten in onCreateView from the phoneNum extra, so it becomes null when the launching
	 * intent lacks that extra.
	 */
	private String phoneNum = "";
	/**
	 * User passed in the userinfo extra; when present, registration skips verification and goes
	 * straight to role selection.
	 */
	private User userInfo;
	/**
	 * Mirrors the agreement checkbox. It starts true, matching the checkbox being checked in
	 * refreshData.
	 */
	boolean protocolAgreed = true;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Each extra read falls back to false or null when the launching intent lacks it.
		Intent intent = getActivity().getIntent();
		isForgotPwd = intent.getBooleanExtra("is_forgot_pwd", false);
		phoneNum = intent.getStringExtra("phoneNum");
		userInfo = intent.getParcelableExtra("userinfo");
		View rootView = inflater.inflate(R.layout.frg_usermanagement_register, container, false);
		ButterKnife.inject(UserManRegisterActivity$UserManRegisterFrg.this, rootView);
		setRootView(rootView);
		Toolbar toolbar = setupDefaultToolbar();
		// The title is set only when a toolbar exists; without one the label keeps its layout
		// text.
		if (toolbar != null) {
			toolbar.setNavigationIcon(R.mipmap.bef_next_ic_back_grey);
			toolbar.setNavigationOnClickListener(new RegisterBackClickListener(UserManRegisterActivity$UserManRegisterFrg.this));
			toolbarLabelTv.setText(isForgotPwd ? "修改密码" : "注册");
		}
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so the injected views used by refreshData are already bound.
		refreshData();
	}
	
	private void refreshData() {
		if (isForgotPwd) {
			protocalRl.setVisibility(View.GONE);
		}
		registerBtn.setOnClickListener(this);
		registerProtocalBtn.setOnClickListener(this);
		eyeIb.setOnClickListener(this);
		phoneEt.setText(ViewUtil.isBlank(phoneNum) ? "" : phoneNum);
		phoneEt.setOnEditorActionListener(new RegisterPhoneEditorListener(UserManRegisterActivity$UserManRegisterFrg.this));
		pwdEt.setOnEditorActionListener(new RegisterPasswordEditorListener(UserManRegisterActivity$UserManRegisterFrg.this));
		
		phoneEt.setText(phoneNum);
		registerProtocalCb.setChecked(true);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.eye_ib:
			// Changing the input type can move the caret, so both branches place it after the last
			// character again.
			if (passwordHidden) {
				pwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				pwdEt.setSelection(pwdEt.getText().toString().length());
				passwordHidden = false;
			} else {
				pwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				pwdEt.setSelection(pwdEt.getText().toString().length());
				passwordHidden = true;
			}
			break;
		case R.id.register_btn:
			// The same button submits the password change in password mode and continues
			// registration otherwise.
			if (isForgotPwd) {
				/* 修改密码 */
				setLocationOption();
			} else {
				/* 注册 */
				goNext();
			}
			break;
		case R.id.register_protocal_btn:
			startActivity(new Intent(getActivity(), RegisterProtocalActivity.class));
			break;
		default:
			break;
		}
	}
	
	/**
	 * Copies the user's uid, username and icon into an AccountInfo and hands it to cyanSdk, with
	 * RegisterCyanCallback receiving the outcome.
	 */
	private void syncAccountInfo(User user) {
		AccountInfo account = new AccountInfo();
		account.isv_refer_id = user.uid;
		account.nickname = user.username;
		account.img_url = user.icon;
		cyanSdk.setAccountInfo(account, new RegisterCyanCallback(UserManRegisterActivity$UserManRegisterFrg.this));
	}
	
	/**
	 * Shown while the password request runs and cancelled by either response callback; it stays
	 * null until the first request.
	 */
	ProgressDialog progressDialog;
	/**
	 * Sends the password change. Without a network it shows a prompt, and with either field empty
	 * the ViewUtil check stops it; in both cases nothing is sent.
	 */
	private void setLocationOption() {
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			Toast.makeText(getActivity(), R.string.network_not_available_prompt, Toast.LENGTH_SHORT).show();
			return;
		}
		
		/* 判断用户是否填写详细信息 */
		if (ViewUtil.checkEditNotEmpty(getActivity(), phoneEt) && ViewUtil.checkEditNotEmpty(getActivity(), pwdEt)) {
			// The HTTP helper is obtained on first use and reused afterwards.
			if (agHttp == null) {
				agHttp = AgHttp.getInstance(getActivity());
			}
			AgResponse<User> response = new AgResponse<>();
			// A generic class literal can't be written, so the runtime class of an empty response
			// is cast to carry the User type argument.
			@SuppressWarnings("unchecked")
			Class<AgResponse<User>> clazz = (Class<AgResponse<User>>) response.getClass();
			String url = ServerAddress.url("/aapi/uppwd");
			HashMap<String, String> params = new HashMap<>();
			params.put("mobile", phoneEt.getText().toString());
			params.put("pwd", pwdEt.getText().toString());
			
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setMessage("正在修改密码...");
			// Touching outside can't dismiss the dialog, so it stays until a callback cancels it.
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			
			// This fragment is both the success and the error listener, so the result arrives in
			// onResponse or onErrorResponse.
			agHttp.requestIfCached(clazz, url, null, params, this, this, User.class);
		}
	}

	/* 点击按钮 跳转页面 */
	final void goNext(){
		
		/* 判断用户是否填写详细信息 */
		if (ViewUtil.checkEditNotEmpty(getActivity(), phoneEt) && ViewUtil.checkEditNotEmpty(getActivity(), pwdEt) && protocolAgreed) {
			
			// With a user already supplied, phone, password and that user go to role selection
			// under the keys it reads. This screen then finishes, so back does not return here.
			if (userInfo != null) {
				Intent intent = new Intent(getActivity(), UserManRegisterRoleSlctActivity.class);
				intent.putExtra("phoneNum", phoneEt.getText().toString());
				intent.putExtra("password", pwdEt.getText().toString());
				intent.putExtra("userinfo", userInfo);
				startActivity(intent);
				getActivity().finish();
				return;
			}
			
			/* 发送验证码 */
			Intent intent = new Intent(getActivity(), UserManVerifyingActivity.class);
			intent.putExtra("from", 1);
			intent.putExtra("phone_num", phoneEt.getText().toString());
			intent.putExtra("password", pwdEt.getText().toString());
			startActivity(intent);
		}
	}

	/**
	 * Status 1 stores the returned user, registers it with the account SDK and the push service,
	 * then falls through to status 2. Status 2 opens the tab screen flagged from_login and
	 * finishes this one. Status 0 shows the server's message. Other statuses and a null response
	 * only close the dialog.
	 */
	public void handleRegisterResponse(AgResponse<User> response) {
		if (progressDialog != null) {
			progressDialog.cancel();
		}
		
		if (response != null) {
			switch (Integer.valueOf(response.status)) {
			case 1:
				User bindedThirdUser = response.data;
				PreferenceUtil.saveUser(getActivity(), bindedThirdUser);
				syncAccountInfo(bindedThirdUser);
				JPushReceiver.uploadRegistrationId(getActivity(), JPushInterface.getRegistrationID(getActivity()));
				JPushReceiver.setAlias(getActivity(), bindedThirdUser.uid);
				// fall through
			case 2:
				Intent intent = new Intent(getActivity(), TabActivity.class);
				intent.putExtra("from_login", true);
				startActivity(intent);
				getActivity().finish();
				break;
			case 0:
				Toast.makeText(getActivity(), response.msg, Toast.LENGTH_SHORT).show();
				break;
			}
		}
	}
	
	@Override
	public void onErrorResponse(VolleyError e) {
		if (progressDialog != null) {
			progressDialog.cancel();
		}
		// Only the password request uses this fragment as its error listener, so every failure
		// shows the password-change failure text.
		Toast.makeText(getActivity(), "修改密码失败", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onResponse(AgResponse<User> response) {
		handleRegisterResponse(response);
	}
    
    /**
     * Reached through the activity's method of the same name. It keeps protocolAgreed equal to the
     * agreement checkbox's state and ignores any other view.
     */
    public void onCheckboxClicked(View view) {
        // Is the view now checked?
        boolean checked = ((CheckBox) view).isChecked();
        
        // Check which checkbox was clicked
        switch(view.getId()) {
            case R.id.register_protocal_cb:
                if (checked)
                	protocolAgreed = true;
                else
                	protocolAgreed = false;
                    break;
        }
    }
}
