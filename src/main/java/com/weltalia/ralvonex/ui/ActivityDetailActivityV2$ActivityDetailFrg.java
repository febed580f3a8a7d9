/*
 * Shows the details of one activity. It reads a summary Activity from the host's intent and fills
 * the header fields at once. It then requests the full detail from the server and, when the
 * response arrives, fills in the publisher, models, applicants, web description and sign-up state.
 * The needLoad and detailLoaded flags link onActivityCreated, onStop and onStart, so a detail
 * request cancelled by onStop is sent again on the next onStart. All wired views route clicks
 * through onClick, which opens other screens using data kept from the last response. Sign-up and
 * closing send separate requests with their own success listeners, but they share onErrorResponse
 * with the detail request.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.http.ServerAddress;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.baidu.PositionShowActivity;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.Activity;
import com.weltalia.ralvonex.model.ActivityApplyUser;
import com.weltalia.ralvonex.model.ActivityImg;
import com.weltalia.ralvonex.model.ActivityModel;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.User;
import com.weltalia.ralvonex.ui.widget.BezelImageView;
import com.weltalia.ralvonex.ui.widget.ResizableImageView;
import com.ralvonex.util.AgeCalculator;
import com.ralvonex.util.NetworkUtil;
import com.ralvonex.util.PreferenceUtil;
import com.ralvonex.util.ViewUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

//活动详情
public class ActivityDetailActivityV2$ActivityDetailFrg extends BaseFragment implements OnClickListener, ErrorListener,
		Listener {

	/**
	 * Summary read from the "activity_info" intent extra in onCreateView. Its aid is sent with the
	 * detail, sign-up and close requests. When it is null, the header fill and the detail request
	 * both do nothing.
	 */
	private Activity activityInfo;
	@InjectView(R.id.toolbar_label_tv)
	TextView toolbarLabelTv;

	/**
	 * Stays true until the first detail request is sent. onStop sets it back to true if no
	 * response has arrived, so onStart asks again.
	 */
	private boolean needLoad = true;
	/**
	 * Set on any detail response, even one whose status is not "1". After that, onStop no longer
	 * schedules a reload.
	 */
	private boolean detailLoaded = false;
	/**
	 * Becomes true only when the detail's acbmstatus is 0. The apply button's click handler calls
	 * applyForActivity only while this is true.
	 */
	private boolean canApply = false;

	/**
	 * Filled from the detail response. It replaces the city shown in the location text when it is
	 * not blank.
	 */
	private String address;
	/**
	 * These default coordinate strings serve the map click until the detail arrives. The response
	 * then overwrites them, even with null, and the map click does nothing while either value is
	 * blank.
	 */
	private String latitude = "32.014705";
	private String longitude = "118.772575";

	// 网页加载
	@InjectView(R.id.ad_desc_content)
	WebView descContent;

	// 活动图片
	@InjectView(R.id.act_img_ll)
	FrameLayout actImgLl;

	/**
	 * Header image. setLocationOption fills it from the summary, and showActivityDetail refills it
	 * from the detail.
	 */
	@InjectView(R.id.activity_image_riv)
	ResizableImageView activityImageRiv;

	// 活动标题
	@InjectView(R.id.activity_title_tv)
	TextView activityTitleTv;

	// 活动价格描述
	@InjectView(R.id.activity_pay_desc_tv)
	TextView activityPayDescTv;

	// 活动时间
	@InjectView(R.id.activity_time_tv)
	TextView activityTimeTv;

	// 活动地点
	@InjectView(R.id.activity_location_tv)
	TextView activityLocationTv;

	// 限制人数
	@InjectView(R.id.activity_limit_num_tv)
	TextView activityLimitNumTv;

	// 结束活动
	@InjectView(R.id.act_finish_tv)
	TextView actFinishTv;

	// 地址图片按钮
	@InjectView(R.id.act_location_ll)
	LinearLayout actLocationLl;

	// 发布者信息
	@InjectView(R.id.publish_info_rl)
	RelativeLayout publishInfoRl;

	// 头像
	@InjectView(R.id.publisher_image_biv)
	BezelImageView publisherImageBiv;

	// 昵称
	@InjectView(R.id.publisher_nickname_tv)
	TextView publisherNicknameTv;

	// 城市
	@InjectView(R.id.publish_city_tv)
	TextView publishCityTv;

	// 职业
	@InjectView(R.id.publish_pro_tv)
	TextView publishProTv;

	// 性别
	@InjectView(R.id.publish_sex_tv)
	TextView publisheSexTv;

	// 年龄
	@InjectView(R.id.publish_age_tv)
	TextView publishAgeTv;

	// 人像角色
	@InjectView(R.id.publish_roles_tv)
	TextView publishRolesTv;

	// 人像角色图片按钮
	@InjectView(R.id.act_model_ll)
	LinearLayout actModelLl;

	// 模特头像
	@InjectView(R.id.act_model_one_biv)
	BezelImageView actModelOneBiv;

	/**
	 * The five model avatar slots behave the same in onClick: each one opens the full model list.
	 */
	@InjectView(R.id.act_mode_two_biv)
	BezelImageView actModeTwoBiv;

	@InjectView(R.id.act_mode_three_biv)
	BezelImageView actModeThreeBiv;

	@InjectView(R.id.act_mode_four_biv)
	BezelImageView actModeFourBiv;

	@InjectView(R.id.act_mode_five_biv)
	BezelImageView actModeFiveBiv;

	// 报名列表提示图片
	@InjectView(R.id.act_apply_divide_iv)
	ImageView actApplyDivideIv;

	// 报名列表提示文本
	@InjectView(R.id.act_apply_nag_ll)
	LinearLayout actApplylNagLl;

	// 报名列表
	@InjectView(R.id.act_apply_num_tv)
	TextView actApplyNumTv;

	// 报名列表图片按钮
	@InjectView(R.id.act_apply_ll)
	LinearLayout actApplylLl;

	/**
	 * The seven applicant avatar slots map in order to applyUsers indices 0 to 6. Each slot opens
	 * the profile of the applicant at its index.
	 */
	@InjectView(R.id.act_apply_one_biv)
	BezelImageView actApplyOneBiv;

	@InjectView(R.id.act_apply_two_biv)
	BezelImageView actApplyTwoBiv;

	@InjectView(R.id.act_apply_three_biv)
	BezelImageView actApplyThreeBiv;

	@InjectView(R.id.act_apply_four_biv)
	BezelImageView actApplyFourBiv;

	@InjectView(R.id.act_apply_five_biv)
	BezelImageView actApplyFiveBiv;

	@InjectView(R.id.act_apply_six_biv)
	BezelImageView actApplySixBiv;

	@InjectView(R.id.act_apply_serven_biv)
	BezelImageView actApplyServenBiv;

	// 作品点击
	@InjectView(R.id.uploaded_product_ll)
	LinearLayout uploadedProductLl;

	// 已上传作品数
	@InjectView(R.id.uploaded_product_label)
	TextView uploadedProductLabel;

	// 报名
	@InjectView(R.id.act_apply_btn)
	Button actApplyBtn;

	/**
	 * Set to the detail's bm list whenever that list is non-null, even if it is empty. The avatar
	 * clicks check the size before indexing.
	 */
	public ArrayList<ActivityApplyUser> applyUsers;
	/**
	 * Set only when the detail's model list is non-empty, so the model screen opens only when
	 * there is at least one model.
	 */
	ArrayList<ActivityModel> activityModels;
	/**
	 * Taken from the detail's activeimg. The header image click opens the gallery only when this
	 * list has elements.
	 */
	ArrayList<ActivityImg> activityImages;
	/**
	 * Holds the same list as applyUsers, but is set only when that list has at least one entry.
	 * This keeps the applicant-list screen closed when there are no applicants.
	 */
	ArrayList<ActivityApplyUser> applyInfoList;

	/**
	 * Built from the publisher fields in the detail response. It stays null until then, so a click
	 * on the publisher area does nothing before the detail loads.
	 */
	public User publisher;

	// 网页加载路径
	String webUrl;

	/**
	 * Posts the token and aid to the close endpoint after showing a progress dialog. Success goes
	 * to ActivityDetailV2EndListener, which receives this fragment and the given button. Failure
	 * goes to onErrorResponse, which dismisses the dialog.
	 */
	void closeActivity(final TextView closeBtnTv) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("token", PreferenceUtil.getString2(getActivity(), "token", ""));
		params.put("aid", activityInfo.aid);
		showProgress("正在提交");
		agHttp.requestIfCached(AgResponse.class, ServerAddress.url("/aapi/activeclose"), null, params,
				new ActivityDetailV2EndListener(this, closeBtnTv), this);
	}

	private void refreshData() {
		// Assigned here before any request is made. loadDetail and onStart depend on it being set.
		agHttp = AgHttp.getInstance(getActivity());
		// 图像
		publishInfoRl.setOnClickListener(this);
		publisherImageBiv.setOnClickListener(this);
		uploadedProductLl.setOnClickListener(this);
		actImgLl.setOnClickListener(this);
		// 报名
		actApplyBtn.setOnClickListener(this);
		// 活动地址
		actLocationLl.setOnClickListener(this);
		// 人像角色
		actModelLl.setOnClickListener(this);
		actModelOneBiv.setOnClickListener(this);
		actModeTwoBiv.setOnClickListener(this);
		actModeThreeBiv.setOnClickListener(this);
		actModeFourBiv.setOnClickListener(this);
		actModeFiveBiv.setOnClickListener(this);
		// 报名列表
		actApplylLl.setOnClickListener(this);
		actApplylNagLl.setOnClickListener(this);
		actApplyOneBiv.setOnClickListener(this);
		actApplyTwoBiv.setOnClickListener(this);
		actApplyThreeBiv.setOnClickListener(this);
		actApplyFourBiv.setOnClickListener(this);
		actApplyFiveBiv.setOnClickListener(this);
		actApplySixBiv.setOnClickListener(this);
		actApplyServenBiv.setOnClickListener(this);
		// Only the first call fills the header and sends the detail request. Clearing needLoad
		// right after keeps onStart, which runs next, from sending a duplicate request.
		if (needLoad) {
			setLocationOption();
			loadDetail();
			needLoad = false;
		}
	}

	/**
	 * Fills the header from the intent summary without any network call, so the screen shows
	 * something before the detail arrives.
	 */
	private void setLocationOption() {
		if (activityInfo == null) {
			return;
		}
		if (activityInfo.img != null && !"".equals(activityInfo.img)) {

			agHttp.loadImage(activityInfo.img, activityImageRiv, R.drawable.ic_launcher);
		} else {
			activityImageRiv.setImageResource(R.drawable.ic_launcher);
		}
		// 活动标题
		activityTitleTv.setText(activityInfo.title);
		// 金额描述
		activityPayDescTv.setText(String.format(getString(R.string.price_demo), activityInfo.price));
		// 活动时间
		if (!ViewUtil.isBlank(activityInfo.starttime) && !ViewUtil.isBlank(activityInfo.endtime)) {
			try {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date starDate = format.parse(activityInfo.starttime);
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
				String startTime = dateFormat.format(starDate);
				String endTime = "";
				if (!ViewUtil.isBlank(activityInfo.endtime)) {
					Date endDate = format.parse(activityInfo.endtime);
					endTime = dateFormat.format(endDate);
				}
				StringBuilder timeSb = new StringBuilder(startTime);
				if (!ViewUtil.isBlank(endTime)) {
					timeSb.append("-");
					timeSb.append(endTime);
				}
				activityTimeTv.setText(timeSb);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		// 活动城市
		activityLocationTv.setText(activityInfo.city);
	}

	/**
	 * Sends the full-detail request, typed as an AgResponse whose data is an Activity. This
	 * fragment is both the success and the error listener, so the result arrives in onResponse or
	 * onErrorResponse.
	 */
	private void loadDetail() {
		// onStart checks agHttp before calling this method, but the check here keeps the method
		// usable on its own.
		if (agHttp == null) {
			agHttp = AgHttp.getInstance(getActivity());
		}
		if (activityInfo != null) {
			AgResponse<Activity> detailResp = new AgResponse<Activity>();
			Class clazz = detailResp.getClass();
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("token", PreferenceUtil.getString2(getActivity(), "token", ""));
			params.put("aid", activityInfo.aid);
			agHttp.requestNetwork(clazz, ServerAddress.url("/aapi/activedetail"), null, params, this, this,
					Activity.class);
		}
	}

	/**
	 * Reached only from the apply button, when the user type is not 0 and canApply is true.
	 * Success goes to ActivityDetailV2SignUpListener; failure dismisses the progress dialog in
	 * onErrorResponse.
	 */
	private void applyForActivity() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("token", PreferenceUtil.getString2(getActivity(), "token", ""));
		params.put("aid", activityInfo.aid);
		showProgress("正在提交");
		agHttp.requestIfCached(AgResponse.class, ServerAddress.url("/aapi/activebm"), null, params,
				new ActivityDetailV2SignUpListener(this), this);
	}

	/**
	 * Acts only on a response with status "1" and non-null data; any other response leaves the
	 * screen unchanged. It overwrites the image, time and price set earlier from the summary, then
	 * fills everything the summary lacks.
	 */
	public void showActivityDetail(AgResponse<Activity> response) {
		if (response != null && "1".equals(response.status)) {
			Activity ad = response.data;
			if (ad != null) {
				if (ad.img != null && !"".equals(ad.img)) {
					agHttp.loadImage(ad.img, activityImageRiv, R.drawable.ic_launcher);
				} else {
					activityImageRiv.setImageResource(R.drawable.ic_launcher);
				}
				// 活动时间
				try {
					SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					// Unlike setLocationOption, this does not check starttime first. A blank
					// endtime gives just the start day, with no "-".
					Date starDate = format.parse(ad.starttime);
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
					String startTime = dateFormat.format(starDate);
					String endTime = "";
					if (!ViewUtil.isBlank(ad.endtime)) {
						Date endDate = format.parse(ad.endtime);
						endTime = dateFormat.format(endDate);
					}
					StringBuilder timeSb = new StringBuilder(startTime);
					if (!ViewUtil.isBlank(endTime)) {
						timeSb.append("-");
						timeSb.append(endTime);
					}
					activityTimeTv.setText(timeSb);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// 活动地址
				address = ad.address;
				// The coordinates are replaced even when the response holds null or blank values.
				// The map click then does nothing until a later response supplies values.
				latitude = ad.lat;
				longitude = ad.lng;
				if (!ViewUtil.isBlank(address)) {
					activityLocationTv.setText(address);
				}
				// 自己的活动不能报名，进行中的可结束
				String myUid = PreferenceUtil.getString2(getActivity(), "uid", "");
				if (myUid.equals(ad.uid) || NetworkUtil.getUserType(getActivity()) == 1) {
					actApplyBtn.setVisibility(View.GONE);
				}
				if (myUid.equals(ad.uid) && "1".equals(ad.status)) {
					actFinishTv.setVisibility(View.VISIBLE);
					actFinishTv.setOnClickListener(new ActivityDetailV2FinishClickListener(this));
				}
				if ("0".equals(ad.status)) {
					actFinishTv.setVisibility(View.VISIBLE);
					actFinishTv.setText("活动已结束");
				}
				activityImages = ad.activeimg;
				activityPayDescTv.setText(String.format(getString(R.string.price_demo), ad.price));
				// 获取发布者信息
				publisher = new User();
				publisher.uid = ad.uid;
				publisher.icon = ad.avastr;
				publisher.username = ad.username;
				publisher.realname = ad.realname;
				publisher.birth = ad.birth;
				publisher.sex = ad.sex;
				publisher.is_check = ad.is_check;
				// 用户头像
				if (ad.avastr != null && !"".equals(ad.avastr)) {

					agHttp.loadImage(ad.avastr, publisherImageBiv, R.drawable.portrait);
				} else {
					publisherImageBiv.setImageResource(R.drawable.portrait);
				}
				// 用户姓名
				publisherNicknameTv.setText(ad.username);
				// 地址
				publishCityTv.setText(ad.city);
				// 性别
				publisheSexTv.setText(NetworkUtil.getSexLabel(ad.sex));
				// 年龄
				publishAgeTv.setText(String.format(getString(R.string.age_string), String.valueOf(AgeCalculator
						.getAge(ad.birth))));
				// A value of 1 shows the verified label with a badge. Any other number shows the
				// plain label with no drawable. A blank value leaves the text view as the layout
				// set it.
				if (ad.is_check != null && !"".equals(ad.is_check)) {
					if (1 == Integer.valueOf(ad.is_check)) {
						getActivity().getResources();
						Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.after_the_v_v2);
						// 这一步必须要做,否则不会显示.
						drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
						publishRolesTv.setCompoundDrawables(drawable, null, null, null);
						publishRolesTv.setText("认证摄影师");
					} else {
						publishRolesTv.setCompoundDrawables(null, null, null, null);
						publishRolesTv.setText("摄影师");
					}
				}
				// 判断报名状态
				if (!ViewUtil.isBlank(ad.acbmstatus)) {
					// Values other than 0, 1 and 2 leave canApply at its earlier value and keep
					// the button's text.
					switch (Integer.valueOf(ad.acbmstatus)) {
					case 0:
						canApply = true;
						break;
					case 1:
						actApplyBtn.setText("您已报名，请等待对方确认");
						canApply = false;
						break;
					case 2:
						actApplyBtn.setText("您已参加该活动");
						canApply = false;
						break;
					}
				}
				// 网页加载
				webUrl = ad.weburl;
				WebSettings webSettings = descContent.getSettings();
				// 支持js
				webSettings.setJavaScriptEnabled(true);
				webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
				descContent.setWebChromeClient(new ActivityDetailV2ChromeClient(this));
				descContent.setWebViewClient(new ActivityDetailV2WebViewClient(this));
				descContent.loadUrl(webUrl);

				// 模特信息
				int modelItemCount = ad.model != null ? ad.model.size() : 0;
				if (ad.model != null) {
					if (modelItemCount > 0) {
						activityModels = ad.model;
						if (modelItemCount > 0) {
							actModelOneBiv.setVisibility(View.VISIBLE);
							String image = ad.model.get(0).firstImg();
							if (image != null && !"".equals(image)) {

								agHttp.loadImage(image, actModelOneBiv, R.drawable.portrait);
							} else {
								actModelOneBiv.setImageResource(R.drawable.portrait);
							}
						}
						if (modelItemCount > 1) {
							actModeTwoBiv.setVisibility(View.VISIBLE);
							String image = ad.model.get(1).firstImg();
							if (image != null && !"".equals(image)) {

								agHttp.loadImage(image, actModeTwoBiv, R.drawable.portrait);
							} else {
								actModeTwoBiv.setImageResource(R.drawable.portrait);
							}
						}
						if (modelItemCount > 2) {
							actModeThreeBiv.setVisibility(View.VISIBLE);
							String image = ad.model.get(2).firstImg();
							if (image != null && !"".equals(image)) {

								agHttp.loadImage(image, actModeThreeBiv, R.drawable.portrait);
							} else {
								actModeThreeBiv.setImageResource(R.drawable.portrait);
							}
						}
						if (modelItemCount > 3) {
							actModeFourBiv.setVisibility(View.VISIBLE);
							String image = ad.model.get(3).firstImg();
							if (image != null && !"".equals(image)) {

								agHttp.loadImage(image, actModeFourBiv, R.drawable.portrait);
							} else {
								actModeFourBiv.setImageResource(R.drawable.portrait);
							}
						}
						if (modelItemCount > 4) {
							actModeFiveBiv.setVisibility(View.VISIBLE);
							String image = ad.model.get(4).firstImg();
							if (image != null && !"".equals(image)) {

								agHttp.loadImage(image, actModeFiveBiv, R.drawable.portrait);
							} else {
								actModeFiveBiv.setImageResource(R.drawable.portrait);
							}
						}
					}
				}
				// 限制人数
				activityLimitNumTv.setText(String.format(getString(R.string.activity_detail_apply_info_split),
						Integer.valueOf(ad.num)));
				// 报名用户信息
				if (ad.bm != null) {
					applyUsers = ad.bm;
					int applyUserItemCount = ad.bm.size();
					if (ad.bm != null) {
						if (applyUserItemCount > 0) {
							applyInfoList = ad.bm;
							actApplyDivideIv.setVisibility(View.VISIBLE);
							actApplylNagLl.setVisibility(View.VISIBLE);
							actApplylLl.setVisibility(View.VISIBLE);
							actApplyNumTv.setVisibility(View.VISIBLE);
							actApplyNumTv.setText(String.format(getString(R.string.activity_detail_apply_num),
									ad.bm.size()));
							if (applyUserItemCount > 0) {
								actApplyOneBiv.setVisibility(View.VISIBLE);
								String image = ad.bm.get(0).avastr;
								if (image != null && !"".equals(image)) {

									agHttp.loadImage(image, actApplyOneBiv, R.drawable.portrait);
								} else {
									actApplyOneBiv.setImageResource(R.drawable.portrait);
								}
							}
							if (applyUserItemCount > 1) {
								actApplyTwoBiv.setVisibility(View.VISIBLE);
								String image = ad.bm.get(1).avastr;
								if (image != null && !"".equals(image)) {

									agHttp.loadImage(image, actApplyTwoBiv, R.drawable.portrait);
								} else {
									actApplyTwoBiv.setImageResource(R.drawable.portrait);
								}
							}
							if (applyUserItemCount > 2) {
								actApplyThreeBiv.setVisibility(View.VISIBLE);
								String image = ad.bm.get(2).avastr;
								if (image != null && !"".equals(image)) {

									agHttp.loadImage(image, actApplyThreeBiv, R.drawable.portrait);
								} else {
									actApplyThreeBiv.setImageResource(R.drawable.portrait);
								}
							}
							if (applyUserItemCount > 3) {
								actApplyFourBiv.setVisibility(View.VISIBLE);
								String image = ad.bm.get(3).avastr;
								if (image != null && !"".equals(image)) {

									agHttp.loadImage(image, actApplyFourBiv, R.drawable.portrait);
								} else {
									actApplyFourBiv.setImageResource(R.drawable.portrait);
								}
							}
							if (applyUserItemCount > 4) {
								actApplyFiveBiv.setVisibility(View.VISIBLE);
								String image = ad.bm.get(4).avastr;
								if (image != null && !"".equals(image)) {

									agHttp.loadImage(image, actApplyFiveBiv, R.drawable.portrait);
								} else {
									actApplyFiveBiv.setImageResource(R.drawable.portrait);
								}
							}
							if (applyUserItemCount > 5) {
								actApplySixBiv.setVisibility(View.VISIBLE);
								String image = ad.bm.get(5).avastr;
								if (image != null && !"".equals(image)) {

									agHttp.loadImage(image, actApplySixBiv, R.drawable.portrait);
								} else {
									actApplySixBiv.setImageResource(R.drawable.portrait);
								}
							}
							if (applyUserItemCount > 6) {
								actApplyServenBiv.setVisibility(View.VISIBLE);
								String image = ad.bm.get(6).avastr;
								if (image != null && !"".equals(image)) {

									agHttp.loadImage(image, actApplyServenBiv, R.drawable.portrait);
								} else {
									actApplyServenBiv.setImageResource(R.drawable.portrait);
								}
							}
						}
					}
				}
				// 已上传作品
				if (ViewUtil.isBlank(ad.cpnum)) {
					uploadedProductLl.setVisibility(View.GONE);
				} else {
					uploadedProductLl.setVisibility(View.VISIBLE);
					uploadedProductLabel.setText(String.format(getString(R.string.uploaded_info_demo), ad.cpnum));
				}
			}
		}

	}

	/**
	 * The views were injected in onCreateView, so refreshData can safely wire them here.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		refreshData();
	}

	/**
	 * Every click is routed by view id. Each case checks the data it needs first, so a click made
	 * before the detail loads does nothing except on the apply button, the uploaded-works row and
	 * the map area.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.publisher_image_biv:
		case R.id.publish_info_rl:
			if (publisher != null) {
				Intent uIntent = new Intent(getActivity(), UserDetailActivity.class);
				uIntent.putExtra("user_info", publisher);
				getActivity().startActivity(uIntent);
			}
			break;
		case R.id.act_location_ll:
			if (!ViewUtil.isBlank(latitude) && !ViewUtil.isBlank(longitude)) {
				Intent locationIntent = new Intent(getActivity(), PositionShowActivity.class);
				// Double.valueOf parses the strings kept from the detail response. The array is
				// passed in the order latitude, then longitude.
				double[] location = new double[] { Double.valueOf(latitude), Double.valueOf(longitude) };
				locationIntent.putExtra("location_info", location);
				startActivity(locationIntent);
			}
			break;
		case R.id.act_model_ll:
		case R.id.act_model_one_biv:
		case R.id.act_mode_two_biv:
		case R.id.act_mode_three_biv:
		case R.id.act_mode_four_biv:
		case R.id.act_mode_five_biv:
			if (activityModels != null) {
				Intent modelIntent = new Intent(getActivity(), PaManageModelActivity.class);
				modelIntent.putExtra("from_act_detail", true);
				modelIntent.putParcelableArrayListExtra("models", activityModels);
				startActivity(modelIntent);
			}
			break;
		case R.id.act_apply_ll:
		case R.id.act_apply_nag_ll:
			if (applyInfoList != null) {
				Intent activityIntent = new Intent(getActivity(), ActivityApplyListActivity.class);
				activityIntent.putParcelableArrayListExtra("apply_info", applyInfoList);
				startActivity(activityIntent);
			}
			break;
		// Each avatar case builds a User holding only uid, icon, username and realname. It checks
		// the list size first, so an avatar slot without a matching applicant ignores the click.
		case R.id.act_apply_one_biv:
			if (applyUsers != null) {
				if (applyUsers.size() > 0) {
					Intent nIntent = new Intent(getActivity(), UserDetailActivity.class);
					User nIUser = new User();
					nIUser.uid = applyUsers.get(0).uid;
					nIUser.icon = applyUsers.get(0).avastr;
					nIUser.username = applyUsers.get(0).username;
					nIUser.realname = applyUsers.get(0).realname;
					nIntent.putExtra("user_info", nIUser);
					getActivity().startActivity(nIntent);
				}
			}
			break;
		case R.id.act_apply_two_biv:
			if (applyUsers != null) {
				if (applyUsers.size() > 1) {
					Intent nTIntent = new Intent(getActivity(), UserDetailActivity.class);
					User nITUser = new User();
					nITUser.uid = applyUsers.get(1).uid;
					nITUser.icon = applyUsers.get(1).avastr;
					nITUser.username = applyUsers.get(1).username;
					nITUser.realname = applyUsers.get(1).realname;
					nTIntent.putExtra("user_info", nITUser);
					getActivity().startActivity(nTIntent);
				}
			}
			break;
		case R.id.act_apply_three_biv:
			if (applyUsers != null) {
				if (applyUsers.size() > 2) {
					Intent nTrIntent = new Intent(getActivity(), UserDetailActivity.class);
					User nITrUser = new User();
					nITrUser.uid = applyUsers.get(2).uid;
					nITrUser.icon = applyUsers.get(2).avastr;
					nITrUser.username = applyUsers.get(2).username;
					nITrUser.realname = applyUsers.get(2).realname;
					nTrIntent.putExtra("user_info", nITrUser);
					getActivity().startActivity(nTrIntent);
				}
			}
			break;
		case R.id.act_apply_four_biv:
			if (applyUsers != null) {
				if (applyUsers.size() > 3) {
					Intent nFourIntent = new Intent(getActivity(), UserDetailActivity.class);
					User nIFourUser = new User();
					nIFourUser.uid = applyUsers.get(3).uid;
					nIFourUser.icon = applyUsers.get(3).avastr;
					nIFourUser.username = applyUsers.get(3).username;
					nIFourUser.realname = applyUsers.get(3).realname;
					nFourIntent.putExtra("user_info", nIFourUser);
					getActivity().startActivity(nFourIntent);
				}
			}
			break;
		case R.id.act_apply_five_biv:
			if (applyUsers != null) {
				if (applyUsers.size() > 4) {
					Intent nFiveIntent = new Intent(getActivity(), UserDetailActivity.class);
					User nIFiveUser = new User();
					nIFiveUser.uid = applyUsers.get(4).uid;
					nIFiveUser.icon = applyUsers.get(4).avastr;
					nIFiveUser.username = applyUsers.get(4).username;
					nIFiveUser.realname = applyUsers.get(4).realname;
					nFiveIntent.putExtra("user_info", nIFiveUser);
					getActivity().startActivity(nFiveIntent);
				}
			}
			break;
		case R.id.act_apply_six_biv:
			if (applyUsers != null) {
				if (applyUsers.size() > 5) {
					Intent nSixIntent = new Intent(getActivity(), UserDetailActivity.class);
					User nISixUser = new User();
					nISixUser.uid = applyUsers.get(5).uid;
					nISixUser.icon = applyUsers.get(5).avastr;
					nISixUser.username = applyUsers.get(5).username;
					nISixUser.realname = applyUsers.get(5).realname;
					nSixIntent.putExtra("user_info", nISixUser);
					getActivity().startActivity(nSixIntent);
				}
			}
			break;
		case R.id.act_apply_serven_biv:
			if (applyUsers != null) {
				if (applyUsers.size() > 6) {
					Intent nServenIntent = new Intent(getActivity(), UserDetailActivity.class);
					User nISeverUser = new User();
					nISeverUser.uid = applyUsers.get(6).uid;
					nISeverUser.icon = applyUsers.get(6).avastr;
					nISeverUser.username = applyUsers.get(6).username;
					nISeverUser.realname = applyUsers.get(6).realname;
					nServenIntent.putExtra("user_info", nISeverUser);
					getActivity().startActivity(nServenIntent);
				}
			}
			break;
		case R.id.act_apply_btn:
			// User type 0 goes to the login screen instead of applying. Any other type applies
			// only while canApply is true.
			if (NetworkUtil.getUserType(getActivity()) == 0) {
				startActivity(new Intent(getActivity(), UserManLoginActivity.class));
			} else {
				if (canApply) {
					// 报名
					applyForActivity();
				}
			}
			break;
		case R.id.uploaded_product_ll:
			if (activityInfo != null) {
				Intent uploadedIntent = new Intent(getActivity(), UploadedProductActivity.class);
				uploadedIntent.putExtra("activity_id", activityInfo.aid);
				startActivity(uploadedIntent);
			}
			break;
		// This view is not injected, so onCreateView registers its listener by hand with
		// findViewById.
		case R.id.act_desc_more_tv:
			if (!ViewUtil.isBlank(webUrl)) {
				Intent descIntent = new Intent(getActivity(), ActivityDescribleActivity.class);
				descIntent.putExtra("url", webUrl);
				startActivity(descIntent);
			}
			break;
		case R.id.act_img_ll:
			if (activityImages != null && activityImages.size() > 0) {
				Intent ainIntent = new Intent(getActivity(), ProductPhotoGalleryActivity.class);
				ainIntent.putParcelableArrayListExtra("act_images", activityImages);
				// The type extra 1 tells the gallery screen which kind of images the list holds.
				ainIntent.putExtra("type", 1);
				startActivity(ainIntent);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The summary must be read before anything else, because refreshData reads it later in
		// onActivityCreated.
		activityInfo = getActivity().getIntent().getParcelableExtra("activity_info");
		View v = inflater.inflate(R.layout.activity_detail_fragment, container, false);
		// ButterKnife binds every @InjectView field to the inflated view. Any use of those fields
		// before this line would find them null.
		ButterKnife.inject(this, v);
		v.findViewById(R.id.act_desc_more_tv).setOnClickListener(this);
		setRootView(v);
		final Toolbar toolbar = setupDefaultToolbar();
		if (toolbar != null) {

			toolbar.setNavigationIcon(R.drawable.ic_action_back);
			// The toolbar's back arrow gets ActivityDetailV2CloseListener, which receives this
			// fragment.
			toolbar.setNavigationOnClickListener(new ActivityDetailV2CloseListener(this));
		}
		return v;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.v("ActivityDetailFrg", "onErrorResponse" + error.getMessage());
		dismissProgress();
		Toast.makeText(getActivity(), R.string.net_work_error, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResponse(Object response) {
		AgResponse<Activity> dResp = (AgResponse<Activity>) response;
		detailLoaded = true;
		showActivityDetail(dResp);
	}

	@Override
	public void onStop() {
		super.onStop();
		if (agHttp != null) {
			agHttp.cancelAll(ServerAddress.url("/aapi/activedetail"));
		}
		if (!detailLoaded) {
			needLoad = true;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (needLoad && agHttp != null) {
			loadDetail();
			needLoad = false;
		}
	}
}
