/*
 * Completes or edits an account's profile, including avatar, nickname, city and extra images, and
 * posts it to the register endpoint with the phone number, password and role from the hosting
 * intent. An optional parcelable user in the intent pre-fills the avatar and nickname, supplies
 * the uid that is sent, and stands in for the avatar when none is picked. Avatar selection runs
 * camera or gallery, then crop, and stores the result in imagePath; the picture picker fills
 * selectedImagePaths; the city comes from the location callback or a city list. Finish either
 * starts an upload task or submits directly, and the Volley reply reaches handleRegisterResponse.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.bumptech.glide.Glide;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.citylist.CitylistActivity;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.User;
import com.weltalia.ralvonex.network.NetworkUtils;
import com.weltalia.ralvonex.receiver.JPushReceiver;
import com.weltalia.ralvonex.ui.widget.BezelImageView;
import com.weltalia.ralvonex.ui.widget.ObtainPhotoDialog;
import com.ralvonex.util.FileManagerUtil;
import com.ralvonex.util.PreferenceUtil;
import com.ralvonex.util.ViewUtil;
import com.sohu.cyan.android.sdk.entity.AccountInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class UserManUserInfoV2Activity$UserManUserInfoFrg extends BaseFragment implements View.OnClickListener, Response.ErrorListener, Response.Listener {

	private String 	phoneNum;
	private String 	password;
	private String imagePath;
	/**
	 * Read from the role_type extra, defaulting to the plain user role; it sets the title and
	 * upload labels and is sent under role.
	 */
	private int    role;
	/**
	 * Set by the location callback or the city list, whichever reported last; a blank value is not
	 * sent.
	 */
	private String cityName;
	/**
	 * Non-null when an existing user is passed in; its uid is then added to the request.
	 */
	private User   userInfo;

	/**
	 * Joined with commas into the zp parameter when non-empty.
	 */
	ArrayList<String> zipPaths = new ArrayList<>();
	/**
	 * Kept so onStop can cancel an upload that is still running.
	 */
	ImagesUploadTask  uploadTask;

	@InjectView(R.id.toolbar_label_tv)
	TextView toolbarLabelTv;

	@InjectView(R.id.info_img_iv)
	BezelImageView infoImgIv;

	@InjectView(R.id.info_nickname_et)
	EditText infoNicknameEt;

	@InjectView(R.id.info_city_ll)
	LinearLayout infoCityLl;

	@InjectView(R.id.info_city_tv)
	TextView infoCityTv;

	@InjectView(R.id.upload_img_label_tv)
	TextView uploadImgLabelTv;

	@InjectView(R.id.upload_img_ib)
	ImageButton uploadImgIb;

	@InjectView(R.id.upload_image_hint_tv)
	TextView uploadImageHintTv;

	@InjectView(R.id.finish_btn)
	Button finishBtn;


	ObtainPhotoDialog photoDialog;
	ArrayList<String> selectedImagePaths;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// 已有用户信息时显示原头像和昵称
		if (userInfo != null) {
			if (userInfo.icon != null && !"".equals(userInfo.icon)) {
				// The default avatar is shown both while the image loads and if loading fails.
				ImageLoader.ImageListener listener = ImageLoader.getImageListener(infoImgIv, R.drawable.head_create_account, R.drawable.head_create_account);
				AgHttp.getInstance(getActivity()).getImageLoader().get(userInfo.icon, listener);
			} else infoImgIv.setImageResource(R.drawable.head_create_account);

			infoNicknameEt.setText(userInfo.username);
		}

		finishBtn.setOnClickListener(this);
		infoImgIv.setOnClickListener(this);
		infoCityLl.setOnClickListener(this);
		uploadImgIb.setOnClickListener(this);

		// Location has to be initialised before it is requested; the result arrives in
		// onObtainLocation.
		initBaiduLocation();
		requestLocation();
	}

	@Override
	public void onObtainLocation() {
		// infoCityTv is null once the views are reset, and city is the located name inherited from
		// the base. A later fix replaces any city picked from the list.
		if (infoCityTv != null && city != null) {
			cityName = city;
			infoCityTv.setText(city);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (agHttp == null)
			agHttp = AgHttp.getInstance(this.getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.role 		= getActivity().getIntent().getIntExtra("role_type", UserManUserInfoV2Activity.ROLE_USER);
		this.phoneNum 	= getActivity().getIntent().getStringExtra("phoneNum");
		this.password 	= getActivity().getIntent().getStringExtra("password");
		this.userInfo 	= getActivity().getIntent().getParcelableExtra("userinfo");

		View rootView = inflater.inflate(R.layout.fragment_user_info_v2, container, false);
		ButterKnife.inject(this, rootView);
		setRootView(rootView);
		Toolbar toolbar = setupDefaultToolbar();
		String title= "基本资料";
		// Title and upload labels change only when a toolbar exists; any other role keeps the
		// generic title and the layout's own labels.
		if (toolbar != null) {
			toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
			toolbar.setNavigationOnClickListener(new UserInfoV2BackClickListener(this));
			if (role == UserManUserInfoV2Activity.ROLE_USER) {
				title = "用户资料";
				uploadImgLabelTv.setText(getString(R.string.sec_upload_img_label));
				uploadImageHintTv.setText(getString(R.string.sec_upload_hint_msg));
			} else if (role == UserManUserInfoV2Activity.ROLE_CAMERAMAN) {
				title = "摄影师资料";
				uploadImgLabelTv.setText(getString(R.string.upload_img_label));
				uploadImageHintTv.setText(getString(R.string.upload_hint_msg));
			}
			toolbarLabelTv.setText(title);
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
					// imagePath is kept even when a check below fails, so finish can still upload
					// it without a preview.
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
			// 上传图片
			case 600:
				if (data != null) {
					// The key has to match the one the picture picker writes. Only the first path
					// is previewed, but the whole list is kept for finish.
					selectedImagePaths = data.getStringArrayListExtra("seleted_image_paths");
					if (selectedImagePaths != null && selectedImagePaths.size() > 0) {
						Glide.with(getActivity()).load(selectedImagePaths.get(0))
								.into(uploadImgIb);

					}
				}
				break;
			// 选择城市
			case 601:
				if (data != null) {
					// A city chosen from the list overrides any located city.
					cityName = data.getStringExtra("cityName");
					infoCityTv.setText(cityName);
				}
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			/*
			 * 完成注册
			 */
			case R.id.finish_btn:
				showSubmitProgress();
				// An upload starts when either an avatar was cropped or extra images were picked;
				// with only picked images, imagePath is passed as null or blank.
				if (!ViewUtil.isBlank(imagePath) || (selectedImagePaths != null && selectedImagePaths.size() > 0)) {
					uploadTask = new ImagesUploadTask(this);
					uploadTask.execute(imagePath);
				} else {
					// 没有修改头像，就用原头像url
					if (userInfo != null && userInfo.icon != null)
						submitRegistration(Uri.parse(userInfo.icon));
					else submitRegistration(null);
				}
				break;
			/*
			 * 更改头像
			 */
			case R.id.info_img_iv:
				photoDialog.show();
				break;

			case R.id.info_city_ll:
				Intent intent = new Intent(getActivity(), CitylistActivity.class);
				// The city list answers with request code 601 and a cityName extra.
				startActivityForResult(intent, 601);
				break;

			case R.id.upload_img_ib:
				Intent intent2 = new Intent(getActivity(), PickPictureActivity.class);
				intent2.putExtra("is_user_info", true);
				// The picker's result comes back with request code 600.
				startActivityForResult(intent2, 600);
				break;

		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		dismissProgress();
		if (getActivity() != null)
			Toast.makeText(getActivity(), R.string.net_work_error, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResponse(Object response) {
		handleRegisterResponse((AgResponse<User>) response);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Cancels an upload that is still running once the screen leaves view; the isCancelled
		// check avoids cancelling twice.
		if (uploadTask != null && !uploadTask.isCancelled())
			uploadTask.cancel(true);
	}

	// 在类外提交注册
	static void callSubmitRegistration(UserManUserInfoV2Activity$UserManUserInfoFrg frg, Uri avatar) {
		// A null avatar leaves out the icon field.
		frg.submitRegistration(avatar);
	}

	// 提交注册
	private void submitRegistration(Uri avatar) {
		AgResponse<User> r = new AgResponse<>();
		HashMap<String, String> map = new HashMap<>();
		map.put("mobile", phoneNum);
		map.put("pwd",    password);
		map.put("role",   String.valueOf(role));
		if (avatar != null)
			map.put("icon", avatar.toString());
		String username = infoNicknameEt.getText().toString();
		if (!ViewUtil.isBlank(username))
			map.put("username", username);
		if (!ViewUtil.isBlank(cityName))
			map.put("city", cityName);
		// Each path is followed by a comma, so the paths a and b become a,b, with a trailing
		// comma.
		if (zipPaths != null && zipPaths.size() > 0) {
			StringBuffer sb = new StringBuffer();
			for (String zipPath : zipPaths) {
				sb.append(zipPath);
				sb.append(",");
			}
			map.put("zp", sb.toString());
		}
		if (userInfo != null)
			map.put("uid", userInfo.uid);
		// The fragment is both listeners, so the reply returns to onResponse or onErrorResponse.
		agHttp.requestNetwork(r.getClass(), ServerAddress.url("/aapi/reg"),
				null, map, this, this, User.class);
	}

	// 响应注册信息
	public void handleRegisterResponse(AgResponse<User> r) {
		dismissProgress();
		if (r == null)
			return;
		// Status 1 saves the user and syncs accounts, then falls through to the navigation of
		// status 2 because it has no break. Status 0 shows the server message, and any other
		// status only dismisses the progress. Each branch checks getActivity because the reply may
		// arrive after the fragment is detached.
		switch (Integer.valueOf(r.status)) {
			case 1:
				if (getActivity() != null) {
					User u = r.data;
					PreferenceUtil.saveUser(getActivity(), u);// 保存用户信息
					syncAccountInfo(u);// 登录畅言账号

					// 推送
					// 提交极光推送的RegistrationID
					JPushReceiver.uploadRegistrationId(getActivity(), JPushInterface.getRegistrationID(getActivity()));
					// 设置极光推送的别名为用户id
					JPushReceiver.setAlias(getActivity(), u.uid);
				}
			case 2:
				if (getActivity() != null) {
					// 转到主界面
					goTabActivity();
				}
				break;
			case 0:
				if (getActivity() != null) {
					Toast.makeText(getActivity(), r.msg, Toast.LENGTH_SHORT).show();
				}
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
		cyanSdk.setAccountInfo(account, new UserInfoV2CyanCallback(this));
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
