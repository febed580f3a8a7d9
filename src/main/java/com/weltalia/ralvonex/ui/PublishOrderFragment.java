/*
 * Collects an appointment order from the user and submits it to the server. onCreateView picks one
 * of two layouts from NetworkUtil.getUserType, binds the views and starts the inherited location
 * setup. onClick opens the date picker, position selector, image picker and other-requirement
 * screen, and onActivityResult stores their results in fields. The publish menu item checks the
 * images, theme and time, then runs a PublishOrderUploadTask on the picked paths. submitOrder
 * turns the fields and a list of image Uris into a parameter map for AgHttp, with this fragment as
 * both listeners, and handleOrderResponse shows a toast or a dialog.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.http.ServerAddress;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.baidu.PositionSelectActivity;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.network.NetworkUtils;
import com.weltalia.ralvonex.ui.widget.TipDialog;
import com.ralvonex.util.FormValidator;
import com.ralvonex.util.NetworkUtil;
import com.ralvonex.util.PreferenceUtil;
import com.ralvonex.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 发布预约订单页面
 */
public class PublishOrderFragment extends BaseFragment implements View.OnClickListener,
        Response.ErrorListener,Response.Listener{

    /**
     * Bound by PublishOrderFragment$$ViewInjector during ButterKnife.inject in onCreateView; they
     * are null before that call.
     */
    @InjectView(R.id.ypmt_gen_bt) Button mGetMoreDetailBtn;
    @InjectView(R.id.ypmt_hint) TextView moreHintTv;
    @InjectView(R.id.toolbar_label_tv) TextView toolbarLabelTv;
    @InjectView(R.id.ypot_more_detail_rl) RelativeLayout mMoreRl;
    @InjectView(R.id.ypadd_location_select_btn) ImageButton locationSelectBtn;
    @InjectView(R.id.ypadd_location_tv) TextView locationTv;
    @InjectView(R.id.ypmt_add_gallery) ImageButton addSpecImgIb;
    @InjectView(R.id.ypadd_date_time_choose_ll) LinearLayout dateTimeLl;
    @InjectView(R.id.ypadd_date_tv) TextView dateTv;
    @InjectView(R.id.ypadd_time_tv) TextView timeTv;
    @InjectView(R.id.ypadd_end_time_ll) LinearLayout durationLl;
    @InjectView(R.id.ypadd_end_time_tv) EditText durationTv;
    @Optional @InjectView(R.id.ypot_appointment_ll) LinearLayout appointmentLl;
    @Optional @InjectView(R.id.ypot_is_provide_film_ll) LinearLayout refinementLl;
    @Optional @InjectView(R.id.ypadd_suggesting_num_ll) LinearLayout suggestNumLl;
    @InjectView(R.id.ypot_other_req_ll) LinearLayout mOtherReqLl;
    @Optional @InjectView(R.id.ypot_appointment_tv) EditText appointmentTv;
    @Optional @InjectView(R.id.ypot_is_provide_film_st) Switch isProvideFilmSt;
    @Optional @InjectView(R.id.ypot_desired_picture_number_tv) EditText refinementTv;
    @Optional @InjectView(R.id.ypadd_suggesting_num_tv) EditText suggestNumTv;
    @InjectView(R.id.ypmt_pre_topic_et) EditText themeEt;
    @InjectView(R.id.yppd_budget_et) EditText budgetEt;
    /**
     * Latitude at index 0 and longitude at index 1, as submitOrder reads it; filled from the
     * inherited fix in onObtainLocation or from the position selector result.
     */
    private double[] latLng;
    private String address, selectedProvince, selectedCity;
    AlertDialog confirmDialog;
    Uri audioUri;
    /**
     * Joined with a space, these form both the starttime value and the string that
     * setLocationOption checks.
     */
    String date = "", time="";
    /**
     * The text, the audio Uri and its duration all come from request 102 and are sent only when
     * present.
     */
    String orderRemark;
    int audioDuration;
    //摄影师uid
    String cameramanId;

    //上传任务
    PublishOrderUploadTask uploadTask;
    /**
     * Paths returned by the image picker: the first is shown on addSpecImgIb and all of them go to
     * the upload task.
     */
    ArrayList<String> selectedImagePaths;
    private String extraText = "";
    int pageIndex = 0;
    int retryCount = 0, errorCount = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are wired here, after onCreateView has bound the views.
        refreshData();
    }

    /**
     * 设置点击监听
     */
    private void refreshData() {
        mGetMoreDetailBtn.setOnClickListener(this);
        mOtherReqLl.setOnClickListener(this);
        locationSelectBtn.setOnClickListener(this);
        locationTv.setOnClickListener(this);
        addSpecImgIb.setOnClickListener(this);
        dateTimeLl.setOnClickListener(this);
        durationLl.setOnClickListener(this);
        // These containers may be absent from the inflated layout, hence the null checks.
        if(appointmentLl != null) {
            appointmentLl.setOnClickListener(this);
        }
        if(refinementLl != null) {
            refinementLl.setOnClickListener(this);
        }
        if(suggestNumLl != null) {
            suggestNumLl.setOnClickListener(this);
        }
    }

    /**
     * 设置UI值
     */
    @Override
    public void onObtainLocation() {
        if(locationTv != null) {
            // A null placeName leaves the earlier selection and label unchanged.
            if(placeName != null) {
                locationTv.setText(placeName);
                // Copies the inherited fix fields into the ones submitOrder sends.
                latLng = geoPoint;
                address = placeName;
                selectedProvince = province;
                selectedCity = city;
            }
        }
    }


    /**
     * 处理选取图片、定位和其他要求的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The codes match onClick: 100 image picker, 101 position selector, 102 other
        // requirements. resultCode is not read, and a null data Intent leaves the fields as they
        // were.
        switch (requestCode){
            case 100:
                if(data != null) {
                    selectedImagePaths = data.getStringArrayListExtra("seleted_image_paths");
                    if(selectedImagePaths != null && selectedImagePaths.size() > 0) {
                        // Shows the first picked image as the button's picture; a null or empty
                        // list leaves it unchanged.
                        Glide.with(getActivity()).load(selectedImagePaths.get(0)).into(addSpecImgIb);
                    }
                }
                break;
            case 101:
                if(data != null) {
                    latLng = data.getDoubleArrayExtra("position_latlng");
                    address = data.getStringExtra("position_name");
                    selectedProvince = data.getStringExtra("position_province");
                    selectedCity = data.getStringExtra("position_city");
                    locationTv.setText(address);
                }
                break;
            case 102:
                if (data != null) {
                    // Each result overwrites all three fields. A text-only result stores a null
                    // Uri and duration 0, and an audio result stores a null remark, so only the
                    // latest choice is sent.
                    audioUri = data.getParcelableExtra("req_audio");
                    orderRemark = data.getStringExtra("req_text");
                    audioDuration = data.getIntExtra("req_audio_duration", 0);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_about:
                // The theme and time messages appear only once at least one image is picked. The
                // images go to PublishOrderUploadTask first.
                if(selectedImagePaths == null || selectedImagePaths.size() == 0) {
                    Toast.makeText(getActivity(), "选取上传图片", Toast.LENGTH_SHORT).show();
                } else if(setLocationOption()){
                    // Kept in uploadTask so onStop and cancelPendingRequests can cancel it while
                    // it runs.
                    uploadTask = new PublishOrderUploadTask(this);
                    uploadTask.execute(selectedImagePaths.toArray(new String[0]));
                }
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onClick(View view) {
        Intent it;
        switch (view.getId()) {
            case R.id.ypadd_date_time_choose_ll:
                //选取日期和时间
                PublishOrderDatePickerFragment chooseDateFragment = new PublishOrderDatePickerFragment(this);
                chooseDateFragment.show(getActivity().getSupportFragmentManager(), "DatePicker");
                break;
            case R.id.ypadd_location_select_btn:
            case R.id.ypadd_location_tv:
                //选择地址
                if (geoPoint != null) {
                    it = new Intent(getActivity(), PositionSelectActivity.class);
                    it.putExtra("location_info", geoPoint);
                    it.putExtra("location_name", placeName);
                    startActivityForResult(it, 101);
                }
                break;
            case R.id.ypmt_add_gallery:
                //选择图片
                it = new Intent(getActivity(), PickPictureActivity.class);
                startActivityForResult(it, 100);
                break;
            case R.id.ypmt_gen_bt:
                //显示更多预约信息
                mGetMoreDetailBtn.setVisibility(View.GONE);
                moreHintTv.setVisibility(View.GONE);
                mMoreRl.setVisibility(View.VISIBLE);
                break;
            case R.id.ypot_other_req_ll:
                //其他要求～
                it = new Intent(getActivity(), PublishOtherReqActivity.class);
                // Makes PublishOtherReqFragment inflate its publish-order layout.
                it.putExtra("is_publish_order", true);
                startActivityForResult(it, 102);
                break;
        }
    }

    /**
     * 创建菜单选项
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        setMenuIconVisible(menu);
        inflater.inflate(R.menu.menu_publish_anoder, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = null;
        Intent it = getActivity().getIntent();
        // When set, submitOrder sends optype 3 with tuid, and recommendCameramen does nothing.
        cameramanId = it.getStringExtra("cameraman_id");
        // User types 0 and 1 share one layout and type 3 uses another. The layouts may differ in
        // which @Optional views they contain.
        int network = NetworkUtil.getUserType(getActivity());
        switch (network) {
            case 0:
                TipDialog.create(getActivity()).show();
                //提示后继续加载下面的布局
            case 1:
                v = inflater.inflate(R.layout.fragment_publish_today_now, container, false);
                break;
            case 3:
                v = inflater.inflate(R.layout.fragment_publish_anoder_time, container, false);
                break;
        }
        // Binds the views before the toolbar code below reads toolbarLabelTv.
        ButterKnife.inject(this, v);
        setRootView(v);
        Toolbar bar = setupDefaultToolbar();
        if (bar != null) {
            bar.setNavigationIcon(R.drawable.abc_ic_clear_mtrl_alpha);
            bar.setNavigationOnClickListener(new PublishOrderCloseListener(this));
            toolbarLabelTv.setText("预约拍照");
        }
        // Inherited location setup and request; onObtainLocation and the location click read the
        // inherited geoPoint and placeName.
        initBaiduLocation();
        requestLocation();
        return v;
    }

    @Override
    public void onStop() {
        super.onStop();
        // cancelAll receives the same URL that submitOrder sends its request to.
        if(uploadTask != null && !uploadTask.isCancelled()){
            uploadTask.cancel(true);
        }
        if(agHttp != null) {
            agHttp.cancelAll(ServerAddress.url("/aapi/ypadd"));
        }
    }

    /**
     * 取消上传任务和网络请求
     */
    public void cancelPendingRequests(int keyCode, KeyEvent event) {
        // Same cancellation as onStop; keyCode and event are not read.
        if(uploadTask != null && !uploadTask.isCancelled()){
            uploadTask.cancel(true);
        }
        if(agHttp != null) {
            agHttp.cancelAll(ServerAddress.url("/aapi/ypadd"));
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // A failed request hides the progress indicator and tells the user it did not go through.
        dismissProgress();
        if(getActivity() != null) {
            Toast.makeText(getActivity(), "发布失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Object o) {
        // submitOrder asks AgHttp for AgResponse.class, so the cast matches that request.
        AgResponse agr = (AgResponse)o;
        handleOrderResponse(agr);
    }

    /**
     * 检测主题和时间是否填写
     */
    private boolean setLocationOption() {
        //检查主题和时间填充
        return FormValidator.checkNotEmpty(getActivity(), themeEt.getText().toString(), "主题不能为空") &&
                FormValidator.checkNotEmpty(getActivity(), date+" "+time, "时间不能为空");
    }

    /**
     * 参数上传
     */
    void submitOrder(ArrayList<Uri> ypimgs) {
        if(getActivity() == null || getActivity() == null) {
            return;
        }
        // Without a network, a toast is shown and nothing is sent.
        if(!NetworkUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), R.string.network_unavailable, Toast.LENGTH_SHORT).show();
        } else {
            if(getActivity() != null) {
                // agHttp is inherited and is created on the first submit if it is still null.
                if(agHttp == null) {
                    agHttp = AgHttp.getInstance(getActivity());
                }
                HashMap<String, String> params = new HashMap<String, String>();
                // Session values default to empty strings and are sent as they are; role goes out
                // under the key type.
                String token = PreferenceUtil.getString2(getActivity(),
                        "token", "");
                String role = PreferenceUtil.getString2(getActivity(),
                        "role", "");
                String uid = PreferenceUtil.getString2(getActivity(),
                        "uid", "");
                params.put("token", token);
                params.put("type", role);
                params.put("uid", uid);
                if (ViewUtil.isBlank(cameramanId)) {
                    //未指定摄影师
                    params.put("optype", "1");
                } else {
                    //指定摄影师
                    params.put("optype", "3");
                    params.put("tuid", cameramanId);
                }
                //标题
                params.put("title", themeEt.getText().toString());
                //开始时间
                params.put("starttime", date+" "+time);
                //省份
                if (!ViewUtil.isBlank(selectedProvince)) {
                    // Province, city, budget, remark and address keys are left out entirely when
                    // blank rather than sent empty.
                    params.put("province", selectedProvince);
                }
                //城市
                if (!ViewUtil.isBlank(selectedCity)) {
                    params.put("city", selectedCity);
                }
                //预算
                if (!ViewUtil.isBlank(budgetEt.getText().toString())) {
                    params.put("price", budgetEt.getText().toString());
                }

                //其它要求文字
                if (!ViewUtil.isBlank(orderRemark)) {
                    params.put("ord", orderRemark);
                }
                // 其它要求语音文件路径
                if(audioUri != null){
                    // The Uri goes out in its string form, with audioDuration as a decimal string.
                    // A text-only requirement leaves audioUri null, so neither key is sent.
                    params.put("file", audioUri.toString());
                    params.put("file_duration", String.valueOf(audioDuration));
                }
                //经纬度
                if (latLng != null && latLng.length >= 2) {
                    // For example, latLng {39.9, 116.4} sends lat=39.9 and lng=116.4; a null array
                    // or one shorter than two is skipped.
                    params.put("lng", String.valueOf(latLng[1]));
                    params.put("lat", String.valueOf(latLng[0]));
                }
                // 详细地址
                if (!ViewUtil.isBlank(address)) {
                    params.put("address", address);
                }
                //时长
                if (durationTv != null) {
                    // durationTv is a required binding, so this key is sent even when the field is
                    // empty, as an empty string.
                    params.put("longtime", durationTv.getText().toString());
                }
                //预约
                if(appointmentTv != null) {
                    // Keys backed by optional views are sent only when the inflated layout
                    // contains those views.
                    params.put("yuyue", appointmentTv.getText().toString());
                }
                //胶片是否提供
                if (isProvideFilmSt != null) {
                    // A checked switch sends is_dipian 0, and an unchecked one sends 1.
                    params.put("is_dipian", isProvideFilmSt.isChecked() ? "0" : "1");
                }
                //修片
                if (refinementTv != null) {
                    params.put("zhangshu", refinementTv.getText().toString());
                }

                //专用图片
                StringBuffer buff = new StringBuffer();
                // Each Uri is followed by a comma, so images a and b give "a,b," and an empty list
                // gives an empty value.
                Iterator<Uri> it = ypimgs.iterator();
                while(it.hasNext()) {
                    buff.append(it.next().toString() + ",");
                }
                params.put("ypimgs", buff.toString());
                // This fragment is both the success and the error listener, so the result arrives
                // in onResponse or onErrorResponse.
                agHttp.requestIfCached(AgResponse.class, ServerAddress.url("/aapi/ypadd"),
                        null, params, this,this);
            }
        }

    }

    /**
     * 处理上传结果
     */
    public void handleOrderResponse(AgResponse resp) {
        // Progress is dismissed first, so it closes even when the response is null or has no
        // status.
        dismissProgress();
        if(resp == null || ViewUtil.isBlank(resp.status)) {
            return;
        }
        // status must be an integer string, otherwise Integer.valueOf throws
        // NumberFormatException. Code 0 shows the server's msg. Codes 1 and 2 show the confirm
        // dialog for user types 1 and 3 and the tip dialog for any other type. Other codes only
        // dismiss progress.
        switch (Integer.valueOf(resp.status)) {
            case 0:
                if(getActivity() != null) {
                    Toast.makeText(getActivity(), resp.msg, Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
            case 2:
                if(getActivity() != null) {
                    int network = NetworkUtil.getUserType(getActivity());
                    switch (network) {
                        case 1:
                            showConfirmDialog();
                            break;
                        case 3:
                            showConfirmDialog();
                            break;
                        default:
                            TipDialog.create(getActivity()).show();
                            break;
                    }
                }
                break;
        }
    }

    /**
     * 用户发布的公开约拍：推荐约拍地点附近的摄影师
     */
    void recommendCameramen() {
        // Runs only for user type 1 publishing without a chosen cameraman. latLng is passed as it
        // is and is null if no location was ever set.
        if (NetworkUtil.getUserType(getActivity()) == 1 && ViewUtil.isBlank(cameramanId)) {
            Intent it = new Intent(getActivity(), RecCameramanActivity.class);
            it.putExtra("publish_point", latLng);
            startActivity(it);
        }
    }

    /**
     * 显示确认弹窗
     */
    private void showConfirmDialog() {
        AlertDialog.Builder builderDialog = new AlertDialog.Builder(getActivity());
        // The body is an inflated layout, and only the positive button has a listener, which is
        // given this fragment.
        builderDialog.setView(getActivity().getLayoutInflater().inflate(R.layout.yppot_confirm_dialog, null)).setPositiveButton("确定",
                new PublishOrderDialogCloseListener(this));
        confirmDialog = builderDialog.create();
        confirmDialog.show();
    }
}
