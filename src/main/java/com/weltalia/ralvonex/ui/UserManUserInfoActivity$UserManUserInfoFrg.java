/*
 * Collects a new account's avatar, nickname and role, then posts them to the register endpoint
 * with the phone number and password taken from the hosting activity's intent. onCreateView reads
 * the intent and binds the views, and onActivityCreated attaches the listeners. Tapping the avatar
 * opens a photo dialog, and its camera or gallery result is cropped and previewed, with the
 * cropped path kept in imagePath. Finish either passes imagePath to an upload task or submits at
 * once with no avatar. The fragment is its own Volley listener, so the server reply comes back to
 * handleRegisterResponse.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.http.ServerAddress;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.User;
import com.weltalia.ralvonex.network.NetworkUtils;
import com.weltalia.ralvonex.receiver.JPushReceiver;
import com.weltalia.ralvonex.ui.widget.ObtainPhotoDialog;
import com.ralvonex.util.FileManagerUtil;
import com.ralvonex.util.PreferenceUtil;
import com.ralvonex.util.ViewUtil;
import com.sohu.cyan.android.sdk.entity.AccountInfo;

import java.io.File;
import java.util.HashMap;

public class UserManUserInfoActivity$UserManUserInfoFrg extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, Response.ErrorListener, Response.Listener {

	private String 	phoneNum;
	private String 	password;
	/**
	 * Starts as the plain user role until a radio button is checked, and is sent as a number under
	 * role.
	 */
	private int 	role = UserManUserInfoV2Activity.ROLE_USER;
	/**
	 * Path of the last cropped avatar; a non-blank value makes finish upload it before
	 * registering.
	 */
	private String imagePath;

	@InjectView(R.id.toolbar_label_tv)
	TextView toolbarLabelTv;

	@InjectView(R.id.info_img_iv)
	ImageView infoImgIv;

	@InjectView(R.id.roles_rg)
	RadioGroup rolesRg;

	@InjectView(R.id.info_nickname_et)
	EditText infoNicknameEt;

	@InjectView(R.id.finish_btn)
	Button finishBtn;

	/**
	 * Created in onCreateView with this fragment; onActivityResult drives its cropImage and
	 * getCropImagePath steps.
	 */
	ObtainPhotoDialog photoDialog;


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		finishBtn.setOnClickListener(this);
		rolesRg.setOnCheckedChangeListener(this);
		infoImgIv.setOnClickListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (agHttp == null)
			agHttp = AgHttp.getInstance(this.getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Both values come from the hosting activity's intent and are sent unchanged as mobile and
		// pwd; a missing extra leaves them null.
		this.phoneNum 	= getActivity().getIntent().getStringExtra("phoneNum");
		this.password 	= getActivity().getIntent().getStringExtra("password");

		View rootView = inflater.inflate(R.layout.fragment_user_info, container, false);
		ButterKnife.inject(this, rootView);
		setRootView(rootView);
		Toolbar toolbar = setupDefaultToolbar();
		if (toolbar != null) {
			toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
			toolbar.setNavigationOnClickListener(new UserInfoBackClickListener(this));
			toolbarLabelTv.setText("基本资料");
		}
		photoDialog = ObtainPhotoDialog.newInstance(getActivity(), this);
		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			// 拍照
			case 101:
				if (resultCode == Activity.RESULT_OK) {
					// The captured photo is read from a fixed file name in the picture directory,
					// so this name has to match where the capture is written.
					File capturedImageFile = new File(FileManagerUtil.getPictureDir(getActivity()),
							"camera_obtain_photo.jpg");
					photoDialog.cropImage(Uri.fromFile(capturedImageFile));
				}
				break;
			// 从相册选择
			case 100:
				if (data != null)
					photoDialog.cropImage(data.getData());
				break;
			// 裁剪结果
			case 102:
				if (data != null) {
					// imagePath is stored before the checks below, so after a network failure the
					// path stays set and finish still uploads it, although no preview is shown.
					imagePath = photoDialog.getCropImagePath(data);
					if (!NetworkUtils.isNetworkAvailable(getActivity())) {
						Toast.makeText(getActivity(), R.string.net_work_error, Toast.LENGTH_SHORT).show();
						break;
					}
					if (ViewUtil.isBlank(imagePath)) {
						Toast.makeText(getActivity(), R.string.image_file_invalidate, Toast.LENGTH_SHORT).show();
						break;
					}
					Drawable drawable = Drawable.createFromPath(imagePath);
					infoImgIv.setImageDrawable(drawable);
				}
				break;
		}
		// Every request code, handled or not, is passed on to the superclass.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Checked ids other than the two role buttons leave role unchanged.
		switch (checkedId) {
			case R.id.user_rb:
				role = UserManUserInfoV2Activity.ROLE_USER;
				break;
			case R.id.cameraman_rb:
				role = UserManUserInfoV2Activity.ROLE_CAMERAMAN;
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			/*
			 * 完成注册
			 */
			case R.id.finish_btn:
				showSubmitProgress();
				if (!ViewUtil.isBlank(imagePath)) {
					AvatarUploadTask2 uploadTask = new AvatarUploadTask2(this);
					uploadTask.execute(imagePath);
				} else {
					submitRegistration(null);
				}
				break;
			/*
			 * 更改头像
			 */
			case R.id.info_img_iv:
				photoDialog.show();
				break;
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		dismissProgress();
		// The fragment may already be detached when the error arrives, so the toast needs a live
		// activity.
		if (getActivity() != null)
			Toast.makeText(getActivity(), R.string.net_work_error, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResponse(Object response) {
		handleRegisterResponse((AgResponse<User>) response);
	}

	// 在类外提交注册
	static void callSubmitRegistration(UserManUserInfoActivity$UserManUserInfoFrg frg, Uri avatar) {
		// A null avatar registers without an icon field.
		frg.submitRegistration(avatar);
	}

	// 提交注册
	private void submitRegistration(Uri avatar) {
		// r is used only for its runtime class, which tells requestNetwork the reply type;
		// User.class gives the type of its data.
		AgResponse<User> r = new AgResponse<>();
		HashMap<String, String> map = new HashMap<>();
		map.put("mobile", phoneNum);
		map.put("pwd", 	  password);
		map.put("role",   String.valueOf(role));
		String username = infoNicknameEt.getText().toString();
		// A blank nickname is left out of the request rather than sent empty.
		if (!ViewUtil.isBlank(username))
			map.put("username", username);
		if (avatar != null)
			map.put("icon", avatar.toString());
		agHttp.requestNetwork(r.getClass(), ServerAddress.url("/aapi/reg"),
				null, map, this, this, User.class);
	}

	// 响应注册信息
	public void handleRegisterResponse(AgResponse<User> r) {
		dismissProgress();
		if (r == null)
			return;
		// Status 1 has no break and falls through to status 2, so a new account is saved and then
		// the main tabs open. Status 0 shows the server message, and any other status only
		// dismisses the progress.
		switch (Integer.valueOf(r.status)) {
			case 1:
				User u = r.data;
				PreferenceUtil.saveUser(getActivity(), u);// 保存用户信息
				syncAccountInfo(u);// 登录畅言账号

				// 推送
				// 提交极光推送的RegistrationID
				JPushReceiver.uploadRegistrationId(getActivity(), JPushInterface.getRegistrationID(getActivity()));
				// 设置极光推送的别名为用户id
				JPushReceiver.setAlias(getActivity(), u.uid);
			case 2:
				// 转到主界面
				goTabActivity();
				break;
			case 0:
				Toast.makeText(getActivity(), r.msg, Toast.LENGTH_SHORT).show();
				break;
		}
	}

	// 同步帐号信息到畅言
	void syncAccountInfo(User u) {
		// Copies the user's id, name and icon into a Cyan SDK account and registers it with a
		// callback bound to this fragment.
		AccountInfo account = new AccountInfo();
		account.isv_refer_id = u.uid;
		account.nickname = u.username;
		account.img_url = u.icon;

		cyanSdk.setAccountInfo(account, new UserInfoCyanCallback(this));
	}

	// 转到主界面
	private void goTabActivity() {
		Intent i = new Intent(getActivity(), TabActivity.class);
		i.putExtra("from_login", true);
		startActivity(i);
		// Finishing the host activity means pressing back from the tabs does not return here.
		getActivity().finish();
	}

}
