/*
 * Shows a login screen that signs a user in with a phone number and password, or through a QQ,
 * Sina Weibo or WeChat account obtained via ShareSDK. The activity only hosts one fragment. The
 * fragment wires its buttons once its views are injected. Both login paths post a form through
 * agHttp with the fragment as success and error listener, so every server reply ends in
 * handleLoginResponse. Third-party sign-in takes two steps: ShareSDK callbacks become messages for
 * handleMessage, which stores the platform token and then posts the otherlogin request.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.http.ServerAddress;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weltalia.ralvonex.AgApp;
import com.weltalia.ralvonex.BaseActivity;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.ThirdPlatformAccessToken;
import com.weltalia.ralvonex.model.User;
import com.weltalia.ralvonex.network.NetworkUtils;
import com.weltalia.ralvonex.receiver.JPushReceiver;
import com.weltalia.ralvonex.share.ShareSdkCookieCleaner;
import com.ralvonex.util.NetworkUtil;
import com.ralvonex.util.PreferenceUtil;
import com.ralvonex.util.ViewUtil;
import com.mob.tools.utils.UIHandler;
import com.sohu.cyan.android.sdk.entity.AccountInfo;

import java.util.HashMap;
import java.util.Map;

public class UserManLoginActivity extends BaseActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FragmentManager fm = getSupportFragmentManager();
		// Looks for a fragment already in the content frame, so a recreated activity whose
		// fragment was restored does not get a second copy added.
		Fragment fragment = fm.findFragmentById(android.R.id.content);
		if (fragment == null) {
			fragment = new UserManLoginFrg();
			fm.beginTransaction().add(android.R.id.content, fragment).commit();
		}
	}

	/**
	 * The same instance receives clicks, ShareSDK callbacks, handler messages and Volley replies.
	 * progressDialog is shared by both login paths and is cancelled by whichever reply arrives.
	 */
	public static class UserManLoginFrg extends BaseFragment implements Handler.Callback, View.OnClickListener, PlatformActionListener, Response.ErrorListener, Response.Listener {
		@InjectView(R.id.login_phone_et)
		EditText loginPhoneEt;
		@InjectView(R.id.login_pwd_et)
		EditText loginPwdEt;
		@InjectView(R.id.login_forget_pwd_btn)
		Button forgetPwdBtn;
		@InjectView(R.id.login_register_btn)
		Button registerBtn;
		@InjectView(R.id.login_btn)
		Button loginBtn;
		@InjectView(R.id.login_qq_btn)
		ImageButton loginQQBtn;
		@InjectView(R.id.login_weibo_btn)
		ImageButton loginWeiboBtn;
		@InjectView(R.id.login_wechat_btn)
		ImageButton loginWechatBtn;
		@InjectView(R.id.back_btn)
		ImageButton backBtn;
		
		ProgressDialog progressDialog;
		/**
		 * A null platform does nothing. If the platform already holds a valid authorization, its
		 * user id, token and expiry are stored under the platform name first. Either way, the
		 * fragment then listens on the platform and asks for the user's info, whose outcome
		 * returns through onComplete, onError or onCancel.
		 */
		private void saveThirdPartyToken(Platform platform){
			if(platform != null) {
				if(platform.isValid()){
					String userId = platform.getDb().getUserId();
					String token = platform.getDb().getToken();
					long expiresTime = platform.getDb().getExpiresTime();
					ThirdPlatformAccessToken atoken = new ThirdPlatformAccessToken();
					atoken.uid = userId;
					atoken.token = token;
					atoken.expiresTime = expiresTime;
					ShareSdkCookieCleaner.saveAccessToken(getActivity(), platform.getName(), atoken);
				}
				platform.setPlatformActionListener(this);
				platform.showUser(null);
		    }
		}
		
		/**
		 * Must run after onCreateView has injected the views, because every field used here is set
		 * there; onActivityCreated calls it at that point. skip_btn is not an injected field, so
		 * it is found through getView().
		 */
		private void refreshData() {
			loginBtn.setOnClickListener(this);
			forgetPwdBtn.setOnClickListener(this);
			registerBtn.setOnClickListener(this);
			loginQQBtn.setOnClickListener(this);
			loginWeiboBtn.setOnClickListener(this);
			loginWechatBtn.setOnClickListener(this);
			backBtn.setOnClickListener(this);
			getView().findViewById(R.id.skip_btn).setOnClickListener(this);
			// The back button is hidden once the application reports it is initialized, and shown
			// otherwise.
			if(((AgApp)getActivity().getApplication()).initialized) {
				backBtn.setVisibility(View.GONE);
			} else {
				backBtn.setVisibility(View.VISIBLE);
			}
			loginPhoneEt.setOnEditorActionListener(new LoginPhoneEditorListener(this));
			loginPwdEt.setOnEditorActionListener(new LoginPasswordEditorListener(this));
		}
		
		
		/**
		 * Runs the phone and password login. It stops with a toast when there is no network, and
		 * also stops when the phone check or the non-empty password check fails.
		 */
		final void setLocationOption() {
			if(!NetworkUtils.isNetworkAvailable(getActivity())){
				Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
				return;
			}
			if(!NetworkUtil.checkPhone(getActivity(), loginPhoneEt))
				return;
			if(!ViewUtil.checkEditNotEmpty(getActivity(), loginPwdEt))
				return;
			// agHttp is created on first use and reused by later requests, including the
			// third-party one in handleMessage.
			if(agHttp == null) {
				agHttp = AgHttp.getInstance(getActivity());
			}
			final Class<AgResponse<User>> clazz = (Class<AgResponse<User>>) new AgResponse<User>().getClass();
			final Map<String, String> headers = null;
			final Map<String, String> params = new HashMap<String, String>();
			params.put("username", loginPhoneEt.getText().toString());
			params.put("pwd", loginPwdEt.getText().toString());
			// A new dialog is made for each attempt and stays up until onErrorResponse or
			// handleLoginResponse cancels it. Touches outside it do not dismiss it.
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setMessage("正在登录...");
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			agHttp.requestIfCached(clazz, ServerAddress.url("/aapi/login"), headers, params, this, this, User.class);
		}
		private void loginWechat(){
			Platform weixin = ShareSDK.getPlatform(getActivity(), Wechat.NAME);
			saveThirdPartyToken(weixin);
		}
		
		private void loginWeibo(){
			Platform weibo = ShareSDK.getPlatform(getActivity(), SinaWeibo.NAME);
			saveThirdPartyToken(weibo);
		}
		
		private void loginQq(){
			Platform qzone=ShareSDK.getPlatform(getActivity(), QQ.NAME);
			saveThirdPartyToken(qzone);
		}
		
		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			refreshData();
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
			View view = inflater.inflate(R.layout.user_man_login_frg, container, false);
			ButterKnife.inject(this, view);
			setRootView(view);
			ShareSDK.initSDK(getActivity());
			return view;
		}

		@Override
		public void onCancel(Platform platform, int action) {
			// Every ShareSDK callback packs the same message: arg1 holds the outcome (1 complete,
			// 2 error, 3 cancel), arg2 the action and obj the platform. UIHandler then delivers
			// the message to handleMessage.
			Message msg = new Message();
			msg.arg1 = 3;
			msg.arg2 = action;
			msg.obj = platform;
			UIHandler.sendMessage(msg, this);
		}

		@Override
		public void onClick(View v) {
			// The forget-password and register buttons open their screens without finishing this
			// one, while back and skip finish it.
			switch (v.getId()) {
			case R.id.login_btn:
				setLocationOption();
				break;
			case R.id.login_forget_pwd_btn:
				startActivity(new Intent(getActivity(), UserManVerifySendActivity.class));
				break;
			case R.id.login_register_btn:
				startActivity(new Intent(getActivity(), UserManRegisterActivity.class));
				break;
			case R.id.login_qq_btn:
				loginQq();
				break;
			case R.id.login_weibo_btn:
				loginWeibo();
				break;
			case R.id.login_wechat_btn:
				loginWechat();
				break;
			case R.id.back_btn:
				getActivity().finish();
				break;
			case R.id.skip_btn:
				// Skip opens the tab screen with is_skip set and finishes the login screen, so
				// back does not return here.
				Intent intent = new Intent(getActivity(), TabActivity.class);
				intent.putExtra("is_skip", true);
				startActivity(intent);
				getActivity().finish();
				break;
			default:
				break;
			}
		}

		@Override
		public void onComplete(Platform platform, int action,
				HashMap<String, Object> res) {
			// The res map is not passed on; handleMessage reads the user data from the platform's
			// db instead.
			Message msg = new Message();
			msg.arg1 = 1;
			msg.arg2 = action;
			msg.obj = platform;
			UIHandler.sendMessage(msg, this);
		}

		@Override
		public void onError(Platform platform, int action, Throwable t) {
			// The throwable is not forwarded, so handleMessage only learns that the action failed.
			Message msg = new Message();
			msg.arg1 = 2;
			msg.arg2 = action;
			msg.obj = platform;
			UIHandler.sendMessage(msg, this);
		}
		
		@Override
		public void onErrorResponse(VolleyError error) {
			// The dialog may be null if no request started from this instance, and the activity
			// may be gone when the reply arrives, so both are checked.
			if(progressDialog != null)
				progressDialog.cancel();
			if(getActivity() != null)
				Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onResponse(Object obj) {
			// The password request and the third-party request both use this listener, so both
			// replies are handled the same way.
			handleLoginResponse((AgResponse<User>)obj);
		}

		public void handleLoginResponse(AgResponse<User> response) {
			if(progressDialog != null)
				progressDialog.cancel();
			// A null response or blank status is ignored once the dialog is closed. The status
			// must parse as an integer, or Integer.valueOf throws NumberFormatException. Values
			// other than 0 and 1 do nothing.
			if(response == null || ViewUtil.isBlank(response.status))
				return;
			switch(Integer.valueOf(response.status)) {
			// Status 0 shows the server's msg text as a toast.
			case 0:
				if(getActivity() != null)
					Toast.makeText(getActivity(), response.msg, Toast.LENGTH_SHORT).show();
				break;
			case 1:
				User userinfo = (User)response.data;
				// Both branches store the user, pass it to cyanSdk through saveUserAccount, upload
				// the push registration id and set the push alias to uid. They differ only in the
				// next screen.
				if(userinfo != null && getActivity() != null) {
					// opstatus "1" opens UserManVerifySendActivity with the user and
					// is_third_platform set, and leaves this screen open. Any other opstatus,
					// including null, opens the tab screen with from_login and finishes this one.
					if("1".equals(userinfo.opstatus)) {
						PreferenceUtil.saveUser(getActivity(), userinfo);
						saveUserAccount(userinfo);
						JPushReceiver.uploadRegistrationId(getActivity(), JPushInterface.getRegistrationID(getActivity()));
						JPushReceiver.setAlias(getActivity(), userinfo.uid);
						Intent intent = new Intent(getActivity(), UserManVerifySendActivity.class);
						intent.putExtra("userinfo", userinfo);
						intent.putExtra("is_third_platform", true);
						startActivity(intent);	
					} else {
						PreferenceUtil.saveUser(getActivity(), userinfo);
						saveUserAccount(userinfo);
						JPushReceiver.uploadRegistrationId(getActivity(), JPushInterface.getRegistrationID(getActivity()));
						JPushReceiver.setAlias(getActivity(), userinfo.uid);
						Intent intent = new Intent(getActivity(), TabActivity.class);
						intent.putExtra("from_login", true);
						startActivity(intent);
						getActivity().finish();
					}
				}
				break;
			}
		}


		
		/**
		 * Copies uid, username and icon into an AccountInfo and hands it to cyanSdk, with a
		 * LoginCyanCallback holding this fragment receiving the result.
		 */
		private void saveUserAccount(User userinfo) {
			AccountInfo account = new AccountInfo();
			account.isv_refer_id = userinfo.uid;
			account.nickname = userinfo.username;//昵称
			account.img_url = userinfo.icon;
			cyanSdk.setAccountInfo(account, new LoginCyanCallback(this));
		}

		@Override
		public boolean handleMessage(Message msg) {
			// Only ACTION_USER_INFOR messages are acted on; other actions fall through to return
			// false. For example, a completed WeChat showUser arrives with arg2 ACTION_USER_INFOR
			// and arg1 1.
			final Platform platform = (Platform) msg.obj;
			switch (msg.arg2) {
				case Platform.ACTION_USER_INFOR: {
					switch (msg.arg1) {
						// On success the token is saved again from the platform db. The server
						// login is then attempted only when the user id is non-empty and the
						// fragment is attached.
						case 1: {
							// 成功
							String userId = platform.getDb().getUserId();
							String token = platform.getDb().getToken();
							long expiresTime = platform.getDb().getExpiresTime();
							ThirdPlatformAccessToken atoken = new ThirdPlatformAccessToken();
							atoken.uid = userId;
							atoken.token = token;
							atoken.expiresTime = expiresTime;
							ShareSdkCookieCleaner.saveAccessToken(getActivity(), platform.getName(), atoken);
							if(userId != null && !"".equals(userId) && getActivity() != null) {
								// Without network the login stops with a toast, before any dialog
								// is shown.
								if(!NetworkUtils.isNetworkAvailable(getActivity()) && getActivity() != null) {
									Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
									return false;
								} else if(!NetworkUtils.isNetworkAvailable(getActivity())) {
									Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
									return false;
								}
								if(agHttp == null) {
									agHttp = AgHttp.getInstance(getActivity());
								}
								final Class<AgResponse<User>> clazz = (Class<AgResponse<User>>) new AgResponse<User>().getClass();
								final Map<String, String> headers = null;
								final Map<String, String> params = new HashMap<String, String>();
								// The platform name picks the server's type code: QQ gives "1",
								// Sina Weibo "2", WeChat "3", and any other name keeps "0". For
								// example, a WeChat login posts type 3 with its openid, username
								// and icon.
								String type = "0";
								if(QQ.NAME.equals(platform.getDb().getPlatformNname())) {
									type = "1";
								} else if(SinaWeibo.NAME.equals(platform.getDb().getPlatformNname())) {
									type = "2";
								} else if(Wechat.NAME.equals(platform.getDb().getPlatformNname())) {
									type = "3";
								}
								params.put("type", type);
								params.put("username", platform.getDb().getUserName());
								params.put("openid", platform.getDb().getUserId());
								params.put("icon", platform.getDb().getUserIcon());
								progressDialog = new ProgressDialog(getActivity());
								progressDialog.setMessage("正在登录...");
								progressDialog.setCanceledOnTouchOutside(false);
								progressDialog.show();
								// The reply goes to onResponse or onErrorResponse, just as for the
								// password login.
								agHttp.requestIfCached(clazz, ServerAddress.url("/aapi/otherlogin"), headers, params, this, this, User.class);
							}
	                		break;
						}
						// Failure and cancel both drop the platform's stored authorization, so
						// isValid is false on the next attempt. A toast is shown only if the
						// fragment is still attached.
						case 2: {
							platform.removeAccount();
							// 失败
							if(getActivity() != null)
								Toast.makeText(getActivity(), "授权失败", Toast.LENGTH_LONG).show();
		                	break;
						}
						case 3: {
							platform.removeAccount();
							// 取消
							if(getActivity() != null)
								Toast.makeText(getActivity(), "授权取消", Toast.LENGTH_LONG).show();
							break;
						}
					}
				}
				break;
			}
			// Returns false in every case after handling.
			return false;
		}
	}
}
