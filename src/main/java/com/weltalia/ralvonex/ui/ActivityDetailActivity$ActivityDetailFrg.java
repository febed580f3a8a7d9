/*
 * Shows the detail screen for one event. The summary passed in the launching intent is drawn at
 * once, then a detail request is sent, and its reply fills in the publisher, audio, web
 * description, model and applicant avatars and the apply state. Lifecycle callbacks share the
 * needsLoad and detailLoaded flags, so a request cancelled in onStop is sent again in onStart
 * until a reply has arrived. Every tappable view routes to one onClick, which reads the lists and
 * publisher saved by bindDetail. Apply and close requests go through requestIfCached with their
 * own listener objects, and this fragment is passed as the final listener argument.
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
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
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

/**
 * Serves as the click listener for every tappable view and as both Volley listeners for the detail
 * request; because Response.Listener is used raw, onResponse receives Object and casts it.
 */
public class ActivityDetailActivity$ActivityDetailFrg extends BaseFragment implements View.OnClickListener, Response.ErrorListener, Response.Listener{

    @InjectView(R.id.toolbar_label_tv)
    TextView toolbarLabelTv;// Toolbar Title
    @InjectView(R.id.ad_desc_content)
    WebView descContent;//活动内容区域
    @InjectView(R.id.act_img_ll)
    FrameLayout actImgLl;//活动缩略图
    @InjectView(R.id.activity_image_riv)
    ResizableImageView activityImageRiv;
    @InjectView(R.id.activity_title_tv)
    TextView activityTitleTv;//活动名称
    @InjectView(R.id.activity_pay_desc_tv)
    TextView activityPayDescTv;//活动费用描述
    @InjectView(R.id.activity_time_tv)
    TextView activityTimeTv;//活动时间
    @InjectView(R.id.activity_location_tv)
    TextView activityLocationTv;//活动地点
    @InjectView(R.id.activity_duration_tv)
    TextView activityDurationTv;//活动持续时间
    @InjectView(R.id.audio_rl)
    RelativeLayout audioRl;//音频容器
    @InjectView(R.id.audio_play)
    ImageButton audioPlay;//音频播放键
    @InjectView(R.id.audio_message)
    TextView audioMessage;//音频长度描述

    @InjectView(R.id.publish_info_rl)
    RelativeLayout publishInfoRl;//活动发布人容器
    @InjectView(R.id.publisher_image_biv)
    BezelImageView publisherImageBiv;//发布人头像
    @InjectView(R.id.publisher_nickname_tv)
    TextView publisherNicknameTv;//发布人昵称
    @InjectView(R.id.publish_city_tv)
    TextView publishCityTv;//发布者所在城市
    @InjectView(R.id.publish_pro_tv)
    TextView publishProTv;//发布者专业分
    @InjectView(R.id.publish_sex_tv)
    TextView publisheSexTv;//发布者性别
    @InjectView(R.id.publish_age_tv)
    TextView publishAgeTv;//发布者年龄
    @InjectView(R.id.publish_roles_tv)
    TextView publishRolesTv;//发布者角色（摄影师or模特）

    @InjectView(R.id.act_modle_num_tv)
    TextView actModleNumTv;//报名模特数量
    @InjectView(R.id.act_model_ll_v1)
    LinearLayout actModelLl;//参与模特容器
    @InjectView(R.id.act_model_one_biv)
    BezelImageView actModelOneBiv;//参与模特1号位
    @InjectView(R.id.act_mode_two_biv)
    BezelImageView actModeTwoBiv;//参与模特2号位
    @InjectView(R.id.act_mode_three_biv)
    BezelImageView actModeThreeBiv;//参与模特3号位
    @InjectView(R.id.act_mode_four_biv)
    BezelImageView actModeFourBiv;//参与模特4号位
    @InjectView(R.id.act_mode_five_biv)
    BezelImageView actModeFiveBiv;//参与模特5号位

    @InjectView(R.id.act_apply_num_tv)
    TextView actApplyNumTv;//活动报名人数
    @InjectView(R.id.act_apply_ll)
    LinearLayout actApplylLl;//活动报名显示容器
    @InjectView(R.id.act_apply_one_biv)
    BezelImageView actApplyOneBiv;//已报名者1位置
    @InjectView(R.id.act_apply_two_biv)
    BezelImageView actApplyTwoBiv;//已报名者2位置
    @InjectView(R.id.act_apply_three_biv)
    BezelImageView actApplyThreeBiv;//已报名者3位置
    @InjectView(R.id.act_apply_four_biv)
    BezelImageView actApplyFourBiv;//已报名者4位置
    @InjectView(R.id.act_apply_five_biv)
    BezelImageView actApplyFiveBiv;//已报名者5位置
    @InjectView(R.id.act_apply_six_biv)
    BezelImageView actApplySixBiv;//已报名者6位置
    @InjectView(R.id.act_apply_serven_biv)
    BezelImageView actApplyServenBiv;//已报名者7位置
    @InjectView(R.id.act_apply_eight_biv)
    BezelImageView actApplyEightBiv;//已报名者8位置

    @InjectView(R.id.act_finish_tv)
    TextView actFinishTv;//活动已创建或者已结束状态指示

    @InjectView(R.id.uploaded_product_ll)
    LinearLayout uploadedProductLl;//已上传作品容器
    @InjectView(R.id.uploaded_product_label)
    TextView uploadedProductLabel;//已上传作品标签

    @InjectView(R.id.act_apply_btn)
    Button actApplyBtn;//活动报名入口

    /**
     * The summary read from the intent extra "activity_info". When it is null, no header is drawn
     * and no detail request is sent.
     */
    private Activity activity;//当前活动
    /**
     * True at first and set again by onStop while no reply has arrived. It is cleared right after
     * a request is sent, so each start sends at most one request.
     */
    private boolean needsLoad = true;//是否需要加载数据
    /**
     * Set by onResponse and never reset, so once any reply arrives, onStop stops scheduling
     * reloads.
     */
    private boolean detailLoaded = false;//详细信息是否已返回
    /**
     * Built from the detail reply and passed as the "user_info" extra when the publisher row or
     * avatar is tapped.
     */
    public User publisher;//模特或摄影师

    /**
     * Set whenever the reply has a bm list, even an empty one; onClick reads it by index to open
     * the tapped applicant's profile.
     */
    public ArrayList<ActivityApplyUser> applicants;//参与者个人信息暂存

    /**
     * Read by the image-area tap, which opens the gallery only when this list is non-empty.
     */
    ArrayList<ActivityImg> activityImages;//活动图片
    /**
     * Set only when the reply has at least one model; until then, taps on the model section do
     * nothing.
     */
    ArrayList<ActivityModel> models;//活动参与模特
    /**
     * Same list as applicants, but assigned only when it has entries; the applicant container tap
     * needs it non-null.
     */
    ArrayList<ActivityApplyUser> applyList;

    /**
     * Becomes true only after a reply whose acbmstatus is 0; the apply button ignores taps
     * otherwise.
     */
    private boolean canApply = false;//用于判断是否可以报名

    String webUrl;//活动介绍网页

    public ActivityDetailActivity$ActivityDetailFrg() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The summary is read before inflating, so refreshData, called later from
        // onActivityCreated, can draw the header from it.
        activity = getActivity().getIntent().getParcelableExtra("activity_info");
        View rootView = inflater.inflate(R.layout.fragment_activity_detail, container, false);
        // Must come before the toolbar setup and any field access, because the @InjectView fields
        // stay null until injection.
        ButterKnife.inject(this, rootView);

        // Registers the inflated tree with the base class before setupDefaultToolbar is asked for
        // a toolbar.
        setRootView(rootView);

        Toolbar toolbar = setupDefaultToolbar();
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_up);
            // The up arrow's behaviour lives in ActivityDetailCloseListener, which is given this
            // fragment.
            toolbar.setNavigationOnClickListener(new ActivityDetailCloseListener(this));
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs once the view tree exists, so listeners can be attached and the first load started
        // here.
        refreshData();
    }

    private void refreshData(){
        // Obtains the HTTP helper before anything below uses it; loadDetail and onStart depend on
        // this field being set.
        agHttp = AgHttp.getInstance(getActivity());

        // All of these views share the single onClick, which tells them apart by view id.
        publishInfoRl.setOnClickListener(this);
        publisherImageBiv.setOnClickListener(this);
        uploadedProductLl.setOnClickListener(this);
        actImgLl.setOnClickListener(this);
        actApplyBtn.setOnClickListener(this);
        actModelLl.setOnClickListener(this);
        actModelOneBiv.setOnClickListener(this);
        actModeTwoBiv.setOnClickListener(this);
        actModeThreeBiv.setOnClickListener(this);
        actModeFourBiv.setOnClickListener(this);
        actModeFiveBiv.setOnClickListener(this);
        actApplylLl.setOnClickListener(this);
        actApplyOneBiv.setOnClickListener(this);
        actApplyTwoBiv.setOnClickListener(this);
        actApplyThreeBiv.setOnClickListener(this);
        actApplyFourBiv.setOnClickListener(this);
        actApplyFiveBiv.setOnClickListener(this);
        actApplySixBiv.setOnClickListener(this);
        actApplyServenBiv.setOnClickListener(this);
        actApplyEightBiv.setOnClickListener(this);

        // Only the first call on this instance draws the summary and sends a request. Clearing the
        // flag here means onStart, which runs after onActivityCreated, does not send a second one.
        if (needsLoad) {
            setLocationOption();

            loadDetail();

            needsLoad = false;
        }
    }

    private void setLocationOption(){

        // With no summary, the header keeps its inflated content.
        if (activity != null) {

            // A null or empty image path shows the placeholder instead of starting a load.
            if (null != activity.img && !"".equals(activity.img)){
                agHttp.loadImage(activity.img, activityImageRiv, R.drawable.default_image);
            } else {
                activityImageRiv.setImageResource(R.drawable.default_image);
            }

            activityTitleTv.setText(activity.title);//设置活动标题
            // The price comes from the summary here; bindDetail redraws it from the detail reply.
            activityPayDescTv.setText(String.format(getString(R.string.activity_detail_pay), activity.price));//设置活动补贴描述

            try {
                // A value in yyyy-MM-dd HH:mm:ss form is reprinted as yyyy.MM.dd, dropping the
                // time of day. Any other shape throws ParseException, and the time label keeps its
                // inflated text.
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(activity.starttime);
                String formatTime = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(date);
                activityTimeTv.setText(formatTime);//设置活动开始时间
            } catch (ParseException e) {
                e.printStackTrace();
            }


            activityLocationTv.setText(activity.city);//设置活动所在城市

        }

    }


    /**
     * 加载详细信息
     */
    private void loadDetail(){

        // Obtains the helper here too if it has not been set yet.
        if (agHttp == null) {
            agHttp = AgHttp.getInstance(getActivity());
        }

        // Without a summary there is no aid to ask for, so no request is sent.
        if (activity != null) {

            // onStop cancels by this same URL, so both places must build it identically.
            String url = ServerAddress.url("/aapi/activedetail");
            AgResponse<Activity> activityResponse = new AgResponse<>();
            // The raw response wrapper class and Activity.class are both handed to requestNetwork,
            // and onResponse casts the result back to AgResponse<Activity>.
            Class clazz = activityResponse.getClass();
            HashMap<String, String> params = new HashMap<>();
            // An empty string is sent when no token is stored.
            params.put("token", PreferenceUtil.getString2(getActivity(), "token", ""));
            params.put("aid", activity.aid);
            // This fragment is both the success and the error listener, so the reply arrives in
            // onResponse or onErrorResponse.
            agHttp.requestNetwork(clazz, url, null, params, this, this, Activity.class);
        }

    }

    @Override
    public void onStop() {
        super.onStop();

        if (agHttp != null) {
            // Cancels a detail request still in flight, so no reply reaches a stopped fragment.
            agHttp.cancelAll(ServerAddress.url("/aapi/activedetail"));
        }
        // If no reply had arrived, the cancelled request is marked for resending on the next
        // start.
        if (!detailLoaded) {
            needsLoad = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // needsLoad is true here only after onStop found no reply. agHttp must already have been
        // set by refreshData or loadDetail.
        if (needsLoad && agHttp != null) {
            loadDetail();
            needsLoad = false;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Handles failures of the detail request and of any request that was given this fragment
        // as its final listener. detailLoaded stays false, so a failed detail load is retried
        // after the next stop and start.
        Log.v("ActivityDetailFrg", "onErrorResponse" + error.getMessage());
        // Hides the progress that closeActivity or applyForActivity may have shown.
        dismissProgress();
        Toast.makeText(getActivity(), R.string.net_work_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response) {

        // Set before binding, even for a reply whose status is not "1", so any delivered reply
        // ends the stop-and-start reloads.
        detailLoaded = true;
        AgResponse<Activity> agResponse = (AgResponse<Activity>) response;
        bindDetail(agResponse);

    }

    /**
     * 将查询到的数据显示到界面
     */
    public void bindDetail(AgResponse<Activity> response){

        // Nothing is drawn for a null reply, a status other than "1" or a missing data object.
        // Otherwise each section below is drawn from its own fields of the reply.
        if (response != null) {
            final String RES_STATUS_OK = "1";
            String responseStatus = response.status;

            if (RES_STATUS_OK.equals(responseStatus)) {

                Activity detail = response.data;
                if (detail != null) {

                    String uid = PreferenceUtil.getString2(getActivity(), "uid", "");
                    // The apply button is hidden for the publisher and whenever getUserType
                    // returns 1. The finish label below is shown only to the publisher.
                    if (uid.equals(detail.uid) || NetworkUtil.getUserType(getActivity()) == 1) {
                        actApplyBtn.setVisibility(View.GONE);
                    }

                    //发布者是自己
                    if (uid.equals(detail.uid)) {
                        //执行中
                        if ("1".equals(detail.status)) {
                            // Status "1" shows the label with a click handler from
                            // ActivityDetailFinishListener, while status "0" shows static ended
                            // text with no handler. Any other status leaves the label as inflated.
                            actFinishTv.setVisibility(View.VISIBLE);
                            actFinishTv.setOnClickListener(new ActivityDetailFinishListener(this));
                        //关闭
                        } else if ("0".equals(detail.status)) {
                            actFinishTv.setVisibility(View.VISIBLE);
                            actFinishTv.setText("活动已结束");
                        }
                    }

                    activityImages = detail.activeimg;
                    // Replaces the price drawn from the intent summary with the value from the
                    // detail.
                    activityPayDescTv.setText(String.format(getString(R.string.activity_detail_pay), detail.price));//设置活动费用

                    //设置发布人信息
                    publisher = new User();
                    // The publisher is assembled from the reply's flat fields, so onClick can pass
                    // it as the "user_info" extra.
                    publisher.uid = detail.uid;
                    publisher.icon = detail.avastr;
                    publisher.username = detail.username;
                    publisher.realname = detail.realname;
                    publisher.birth = detail.birth;
                    publisher.sex = detail.sex;
                    publisher.is_check = detail.is_check;

                    if (null != detail.avastr && !"".equals(detail.avastr)){
                        agHttp.loadImage(detail.avastr, publisherImageBiv, R.drawable.user_icon_default);
                    } else {
                        publisherImageBiv.setImageResource(R.drawable.user_icon_default);
                    }

                    publisherNicknameTv.setText(detail.username);//设置发布者昵称
                    publishCityTv.setText(detail.city);//设置发布者所在城市
                    publisheSexTv.setText(NetworkUtil.getSexLabel(detail.sex));//设置发布者性别
                    // The age shown is AgeCalculator's result for birth, formatted into the
                    // age_num string.
                    publishAgeTv.setText(String.format(getString(R.string.age_num), String.valueOf(AgeCalculator.getAge(detail.birth))));//设置发布者年龄

                    //是否已认证
                    if (null != detail.is_check && !"".equals(detail.is_check)){
                        // Only is_check equal to 1 gets the certified icon and label, and any
                        // other number clears the icon. A null or empty is_check leaves the role
                        // label untouched.
                        if (1 == Integer.valueOf(detail.is_check)){
                            getActivity().getResources();
                            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.cert_cameraman);
                            // setCompoundDrawables needs explicit bounds, here the drawable's
                            // minimum size, and they are set before the drawable is attached.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            publishRolesTv.setCompoundDrawables(drawable, null, null, null);
                            publishRolesTv.setText("认证摄影师");
                        } else {
                            publishRolesTv.setCompoundDrawables(null, null, null, null);
                            publishRolesTv.setText("摄影师");
                        }
                    }

                    //设置是否能点击，情况 0,1,2
                    if (!ViewUtil.isBlank(detail.acbmstatus)){

                        // 0 enables applying, while 1 and 2 replace the button text and keep
                        // applying off. Any other number leaves canApply as it was, and a blank
                        // status skips this block entirely.
                        switch (Integer.valueOf(detail.acbmstatus)){
                            //0: 未报名
                            case 0:
                                canApply = true;
                                break;

                            //1: 已报名
                            case 1:
                                actApplyBtn.setText("您已报名，请等待对方确认");
                                canApply = false;
                                break;

                            //2: 已参加
                            case 2:
                                actApplyBtn.setText("您已参加该活动");
                                canApply = false;
                                break;
                        }
                    }


                    //音频
                    if (!ViewUtil.isBlank(detail.file)){
                        // The audio row shows only when a file path is present. Its click listener
                        // is given the whole detail object.
                        audioRl.setVisibility(View.VISIBLE);
                        audioMessage.setText(String.format(getString(R.string.audio_message), detail.file_duration));
                        audioPlay.setOnClickListener(new AudioPlayClickListener2(this, detail));

                    } else {
                        audioRl.setVisibility(View.GONE);
                    }

                    // Kept in a field as well as loaded into the WebView below.
                    webUrl = detail.weburl;

                    // JavaScript is enabled and caching is turned off for the description page,
                    // which is loaded from the URL the reply supplies; page handling is delegated
                    // to the two client classes, which are given this fragment.
                    WebSettings settings = descContent.getSettings();
                    settings.setJavaScriptEnabled(true);
                    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

                    descContent.setWebChromeClient(new ActivityWebChromeClient(this));
                    descContent.setWebViewClient(new ActivityDetailWebViewClient(this));
                    descContent.loadUrl(webUrl);//设置活动描述


                    //活动参与模特缩略图
                    int modelSize = detail.model != null ? detail.model.size() : 0;
                    // The model section stays hidden for a null or empty list. Otherwise, avatars
                    // are filled in index order into at most five slots, so a list of seven shows
                    // five avatars while the count label says 7; slots past the list size keep
                    // their inflated state.
                    if (detail.model != null && modelSize > 0){

                        models = detail.model;

                        actModelLl.setVisibility(View.VISIBLE);
                        actModleNumTv.setVisibility(View.VISIBLE);

                        actModleNumTv.setText(String.format(getString(R.string.activity_model_num), detail.model.size()));
                        // Always true here, because the enclosing branch already required a
                        // non-empty list.
                        if (modelSize > 0){
                            //设置1号参与模特头像
                            actModelOneBiv.setVisibility(View.VISIBLE);
                            // Each model's firstImg supplies the avatar path, and a null or empty
                            // path falls back to the default icon.
                            String oul = detail.model.get(0).firstImg();
                            if (null != oul && !"".equals(oul)){
                                agHttp.loadImage(oul, actModelOneBiv, R.drawable.user_icon_default);
                            } else {
                                actModelOneBiv.setImageResource(R.drawable.user_icon_default);
                            }
                        }

                        if (modelSize > 1){
                            //设置2号参与模特头像
                            actModeTwoBiv.setVisibility(View.VISIBLE);
                            String oul = detail.model.get(1).firstImg();
                            if (null != oul && !"".equals(oul)){
                                agHttp.loadImage(oul, actModeTwoBiv, R.drawable.user_icon_default);
                            } else {
                                actModeTwoBiv.setImageResource(R.drawable.user_icon_default);
                            }
                        }

                        if (modelSize > 2){
                            //设置3号参与模特头像
                            actModeThreeBiv.setVisibility(View.VISIBLE);
                            String oul = detail.model.get(2).firstImg();
                            if (null != oul && !"".equals(oul)){
                                agHttp.loadImage(oul, actModeThreeBiv, R.drawable.user_icon_default);
                            } else {
                                actModeThreeBiv.setImageResource(R.drawable.user_icon_default);
                            }
                        }

                        if (modelSize > 3){
                            //设置4号参与模特头像
                            actModeFourBiv.setVisibility(View.VISIBLE);
                            String oul = detail.model.get(3).firstImg();
                            if (null != oul && !"".equals(oul)){
                                agHttp.loadImage(oul, actModeFourBiv, R.drawable.user_icon_default);
                            } else {
                                actModeFourBiv.setImageResource(R.drawable.user_icon_default);
                            }
                        }

                        if (modelSize > 4){
                            //设置5号参与模特头像
                            actModeFiveBiv.setVisibility(View.VISIBLE);
                            String oul = detail.model.get(4).firstImg();
                            if (null != oul && !"".equals(oul)){
                                agHttp.loadImage(oul, actModeFiveBiv, R.drawable.user_icon_default);
                            } else {
                                actModeFiveBiv.setImageResource(R.drawable.user_icon_default);
                            }
                        }

                    }


                    //活动报名缩略图
                    if (detail.bm != null){

                        //保存一份报名列表
                        applicants = detail.bm;

                        // The count is taken only after applicants is saved, so an empty list
                        // still leaves applicants non-null.
                        int applySize = detail.bm.size();
                        // The section and applyList appear only when there are entries. Up to
                        // eight avatars are filled in index order, so twelve applicants show eight
                        // avatars and the count 12.
                        if (detail.bm != null && applySize > 0){
                            applyList = detail.bm;
                            actApplylLl.setVisibility(View.VISIBLE);
                            actApplyNumTv.setVisibility(View.VISIBLE);

                            actApplyNumTv.setText(String.format(getString(R.string.activity_apply_num), detail.bm.size()));
                            // Always true inside this branch, which already required at least one
                            // applicant.
                            if (applySize > 0){
                                //设置1号申请者头像
                                actApplyOneBiv.setVisibility(View.VISIBLE);
                                // Applicant avatars use avastr directly, and a null or empty value
                                // falls back to the default icon.
                                String og = detail.bm.get(0).avastr;
                                if (null != og && !"".equals(og)){
                                    agHttp.loadImage(og, actApplyOneBiv, R.drawable.user_icon_default);
                                } else {
                                    actApplyOneBiv.setImageResource(R.drawable.user_icon_default);
                                }

                            }

                            if (applySize > 1){
                                //设置2号申请者头像
                                actApplyTwoBiv.setVisibility(View.VISIBLE);
                                String og = detail.bm.get(1).avastr;
                                if (null != og && !"".equals(og)){
                                    agHttp.loadImage(og, actApplyTwoBiv, R.drawable.user_icon_default);
                                } else {
                                    actApplyTwoBiv.setImageResource(R.drawable.user_icon_default);
                                }
                            }

                            if (applySize > 2){
                                //设置3号申请者头像
                                actApplyThreeBiv.setVisibility(View.VISIBLE);
                                String og = detail.bm.get(2).avastr;
                                if (null != og && !"".equals(og)){
                                    agHttp.loadImage(og, actApplyThreeBiv, R.drawable.user_icon_default);
                                } else {
                                    actApplyThreeBiv.setImageResource(R.drawable.user_icon_default);
                                }
                            }

                            if (applySize > 3){
                                //设置4号申请者头像
                                actApplyFourBiv.setVisibility(View.VISIBLE);
                                String og = detail.bm.get(3).avastr;
                                if (null != og && !"".equals(og)){
                                    agHttp.loadImage(og, actApplyFourBiv, R.drawable.user_icon_default);
                                } else {
                                    actApplyFourBiv.setImageResource(R.drawable.user_icon_default);
                                }
                            }

                            if (applySize > 4){
                                //设置5号申请者头像
                                actApplyFiveBiv.setVisibility(View.VISIBLE);
                                String og = detail.bm.get(4).avastr;
                                if (null != og && !"".equals(og)){
                                    agHttp.loadImage(og, actApplyFiveBiv, R.drawable.user_icon_default);
                                } else {
                                    actApplyFiveBiv.setImageResource(R.drawable.user_icon_default);
                                }
                            }

                            if (applySize > 5){
                                //设置6号申请者头像
                                actApplySixBiv.setVisibility(View.VISIBLE);
                                String og = detail.bm.get(5).avastr;
                                if (null != og && !"".equals(og)){
                                    agHttp.loadImage(og, actApplySixBiv, R.drawable.user_icon_default);
                                } else {
                                    actApplySixBiv.setImageResource(R.drawable.user_icon_default);
                                }
                            }

                            if (applySize > 6){
                                //设置7号申请者头像
                                actApplyServenBiv.setVisibility(View.VISIBLE);
                                String og = detail.bm.get(6).avastr;
                                if (null != og && !"".equals(og)){
                                    agHttp.loadImage(og, actApplyServenBiv, R.drawable.user_icon_default);
                                } else {
                                    actApplyServenBiv.setImageResource(R.drawable.user_icon_default);
                                }
                            }

                            if (applySize > 7){
                                //设置8号申请者头像
                                actApplyEightBiv.setVisibility(View.VISIBLE);
                                String og = detail.bm.get(7).avastr;
                                if (null != og && !"".equals(og)){
                                    agHttp.loadImage(og, actApplyEightBiv, R.drawable.user_icon_default);
                                } else {
                                    actApplyEightBiv.setImageResource(R.drawable.user_icon_default);
                                }
                            }

                        }
                    }

                    //设置已上传作品的个数
                    if (ViewUtil.isBlank(detail.cpnum)) {
                        // A blank cpnum hides the uploaded-works row; otherwise the row shows that
                        // count.
                        uploadedProductLl.setVisibility(View.GONE);
                    } else {
                        uploadedProductLl.setVisibility(View.VISIBLE);
                        uploadedProductLabel.setText(String.format(getString(R.string.upload_num), detail.cpnum));
                    }


                }
            }

        }

    }

    @Override
    public void onClick(View v) {

        Intent intent = null;

        // Each branch opens its screen only when the data it needs is present, so taps before the
        // detail reply do nothing, except on the uploaded-works row, which needs only the intent
        // summary.
        switch (v.getId()){

            case R.id.act_img_ll:
                // The gallery is started only with at least one image, and gets the list together
                // with type 1.
                if (activityImages != null && activityImages.size() > 0) {
                    intent = new Intent(getActivity(), ProductPhotoGalleryActivity.class);
                    intent.putParcelableArrayListExtra("act_images", activityImages);
                    intent.putExtra("type", 1);//活动
                    startActivity(intent);
                }
                break;

            case R.id.act_model_ll_v1:
            case R.id.act_model_one_biv:
            case R.id.act_mode_two_biv:
            case R.id.act_mode_three_biv:
            case R.id.act_mode_four_biv:
            case R.id.act_mode_five_biv:

                // The container and all five model avatars open the same full model list.
                if (models != null){
                    //进入参与者列表
                    intent = new Intent(getActivity(), PaManageModelActivity.class);
                    intent.putExtra("from_act_detail", true);
                    intent.putParcelableArrayListExtra("models", models);
                    startActivity(intent);
                }
                break;

            case R.id.act_apply_ll:

                // The applicant container opens the full list, including entries beyond the eight
                // avatars shown.
                if (applyList != null){
                    //进入已报名列表
                    intent = new Intent(getActivity(), ActivityApplyListActivity.class);
                    intent.putParcelableArrayListExtra("apply_info", applyList);
                    startActivity(intent);
                }
                break;
            case R.id.publisher_image_biv:
            case R.id.publish_info_rl:

                if (publisher != null){
                    intent = new Intent(getActivity(), UserDetailActivity.class);//查看个人详情
                    intent.putExtra("user_info", publisher);
                    // Profile screens are started through the host activity, while the other
                    // branches call the fragment's own startActivity.
                    getActivity().startActivity(intent);
                }
                break;

            case R.id.act_apply_btn:
                //报名
                if (canApply){
                    // Taps are ignored unless the last reply's acbmstatus was 0.
                    applyForActivity();
                }
                break;

            case R.id.uploaded_product_ll:

                //查看该活动下的已上传作品
                if (activity != null) {
                    intent = new Intent(getActivity(), UploadedProductActivity.class);
                    intent.putExtra("activity_id", activity.aid);
                    startActivity(intent);
                }

                break;

            case R.id.act_apply_one_biv:

                // Each applicant slot opens the profile of the applicant at the same index, using
                // a User that holds only uid, icon, username and realname. The size check ignores
                // a tap on a slot whose index is past the end of the list.
                if (applicants != null && applicants.size() > 0){
                    intent = new Intent(getActivity(), UserDetailActivity.class);//查看个人详情
                    User user = new User();
                    user.uid = applicants.get(0).uid;
                    user.icon = applicants.get(0).avastr;
                    user.username = applicants.get(0).username;
                    user.realname = applicants.get(0).realname;
                    intent.putExtra("user_info", user);
                    getActivity().startActivity(intent);
                }
                break;

            case R.id.act_apply_two_biv:

                if (applicants != null && applicants.size() > 1){
                    intent = new Intent(getActivity(), UserDetailActivity.class);//查看个人详情
                    User user = new User();
                    user.uid = applicants.get(1).uid;
                    user.icon = applicants.get(1).avastr;
                    user.username = applicants.get(1).username;
                    user.realname = applicants.get(1).realname;
                    intent.putExtra("user_info", user);
                    getActivity().startActivity(intent);
                }
                break;

            case R.id.act_apply_three_biv:

                if (applicants != null && applicants.size() > 2){
                    intent = new Intent(getActivity(), UserDetailActivity.class);//查看个人详情
                    User user = new User();
                    user.uid = applicants.get(2).uid;
                    user.icon = applicants.get(2).avastr;
                    user.username = applicants.get(2).username;
                    user.realname = applicants.get(2).realname;
                    intent.putExtra("user_info", user);
                    getActivity().startActivity(intent);
                }
                break;

            case R.id.act_apply_four_biv:

                if (applicants != null && applicants.size() > 3){
                    intent = new Intent(getActivity(), UserDetailActivity.class);//查看个人详情
                    User user = new User();
                    user.uid = applicants.get(3).uid;
                    user.icon = applicants.get(3).avastr;
                    user.username = applicants.get(3).username;
                    user.realname = applicants.get(3).realname;
                    intent.putExtra("user_info", user);
                    getActivity().startActivity(intent);
                }
                break;

            case R.id.act_apply_five_biv:

                if (applicants != null && applicants.size() > 4){
                    intent = new Intent(getActivity(), UserDetailActivity.class);//查看个人详情
                    User user = new User();
                    user.uid = applicants.get(4).uid;
                    user.icon = applicants.get(4).avastr;
                    user.username = applicants.get(4).username;
                    user.realname = applicants.get(4).realname;
                    intent.putExtra("user_info", user);
                    getActivity().startActivity(intent);
                }
                break;

            case R.id.act_apply_six_biv:

                if (applicants != null && applicants.size() > 5){
                    intent = new Intent(getActivity(), UserDetailActivity.class);//查看个人详情
                    User user = new User();
                    user.uid = applicants.get(5).uid;
                    user.icon = applicants.get(5).avastr;
                    user.username = applicants.get(5).username;
                    user.realname = applicants.get(5).realname;
                    intent.putExtra("user_info", user);
                    getActivity().startActivity(intent);
                }
                break;

            case R.id.act_apply_serven_biv:

                if (applicants != null && applicants.size() > 6){
                    intent = new Intent(getActivity(), UserDetailActivity.class);//查看个人详情
                    User user = new User();
                    user.uid = applicants.get(6).uid;
                    user.icon = applicants.get(6).avastr;
                    user.username = applicants.get(6).username;
                    user.realname = applicants.get(6).realname;
                    intent.putExtra("user_info", user);
                    getActivity().startActivity(intent);
                }
                break;

            case R.id.act_apply_eight_biv:
                if (applicants != null && applicants.size() > 7){
                    intent = new Intent(getActivity(), UserDetailActivity.class);//查看个人详情
                    User user = new User();
                    user.uid = applicants.get(7).uid;
                    user.icon = applicants.get(7).avastr;
                    user.username = applicants.get(7).username;
                    user.realname = applicants.get(7).realname;
                    intent.putExtra("user_info", user);
                    getActivity().startActivity(intent);
                }
                break;

            default:

                break;
        }

    }

    /**
     * 关闭活动
     */
    void closeActivity(TextView Tv){

        // Sends the close request for this event, using the aid from the intent summary.
        final String url = ServerAddress.url("/aapi/activeclose");

        HashMap<String, String> params = new HashMap<>();
        params.put("token", PreferenceUtil.getString2(getActivity(), "token", ""));
        params.put("aid", activity.aid);

        showProgress("正在提交");
        // The reply goes to ActivityDetailEndListener, which is given the passed-in label, and
        // onErrorResponse dismisses the progress shown just above.
        agHttp.requestIfCached(AgResponse.class, url, null, params, new ActivityDetailEndListener(this, Tv), this);

    }

    /**
     * 报名活动
     */
    private void applyForActivity(){

        // Reached only from the apply button while canApply is true; a successful reply is handled
        // by ActivityDetailSignUpListener.
        final String url = ServerAddress.url("/aapi/activebm");

        HashMap<String, String> params = new HashMap<>();
        params.put("token", PreferenceUtil.getString2(getActivity(), "token", ""));
        params.put("aid", activity.aid);

        showProgress("正在提交");
        // This fragment is passed as the final listener, so onErrorResponse dismisses the progress
        // on failure.
        agHttp.requestIfCached(AgResponse.class, url, null, params, new ActivityDetailSignUpListener(this), this);

    }

}
