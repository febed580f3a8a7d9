/*
 * Shows and edits the signed-in user's profile. onCreateView binds the views and builds the photo
 * dialog; onActivityCreated then reads cached values from preferences, wires the click listeners
 * and fills the text views. Nickname, signature and profession are edited in ProfileModifyActivity
 * and saved locally when its result returns. City edits, and any call to saveProfileField with
 * avatar, birth or sex, go to /aapi/upother. These server edits share one reply path: editType
 * records which field is pending, and on success handleProfileResponse uses it to update the view
 * and preferences.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.http.ServerAddress;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.citylist.CitylistActivity;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.network.NetworkUtils;
import com.weltalia.ralvonex.ui.widget.BezelImageView;
import com.weltalia.ralvonex.ui.widget.ObtainPhotoDialog;
import com.ralvonex.util.NetworkUtil;
import com.ralvonex.util.PreferenceUtil;
import com.ralvonex.util.ViewUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class PersonalInfoFragment extends BaseFragment implements
        View.OnClickListener, Response.ErrorListener, Response.Listener {
    @InjectView(R.id.toolbar_label_tv)
    TextView toolbarLabelTv;

    @InjectView(R.id.per_img_rl)
    RelativeLayout perImgRl;
    @InjectView(R.id.per_nickname_ll)
    LinearLayout perNicknameLl;
    @InjectView(R.id.per_signature_ll)
    LinearLayout perSignatureLl;
    @InjectView(R.id.per_birth_ll)
    LinearLayout perBirthLl;
    @InjectView(R.id.per_region_ll)
    LinearLayout perRegionLl;
    @InjectView(R.id.per_sex_ll)
    LinearLayout perSexLl;
    @InjectView(R.id.per_pro_ll)
    LinearLayout perProLl;

    @InjectView(R.id.per_img_biv)
    BezelImageView perImgBiv;
    @InjectView(R.id.per_nickname)
    TextView perNickname;
    @InjectView(R.id.per_sig)
    TextView perSig;
    @InjectView(R.id.per_birth)
    TextView perBirth;
    @InjectView(R.id.per_region)
    TextView perRegion;
    @InjectView(R.id.per_sex)
    TextView perSex;
    @InjectView(R.id.per_pro)
    TextView perPro;
    @InjectView(R.id.per_phonenum)
    TextView perPhonenum;
    @InjectView(R.id.per_product_rl)
    RelativeLayout perProductRl;
    @InjectView(R.id.per_product_tv)
    TextView perProductTV;

    /**
     * Path of the cropped image from request 102; it is deleted after a successful avatar save.
     */
    private String photoPath;


    ObtainPhotoDialog photoDialog;
    // Field updated by the pending request: 0 icon, 1 birth, 2 city, 3 sex
    int editType;
    /**
     * Set only for camera captures (request 101), so gallery picks leave it null and no extra file
     * is deleted.
     */
    File photoFile;
    /**
     * This class only reads it: handleProfileResponse stores it under the icon preference after a
     * successful avatar save.
     */
    String uploadedIconPath = "";
    String nickname = "";
    String cityName = "";
    String profession = "";
    String sex = "";
    /**
     * birthDate holds the display form yyyy年MM月dd日 shown in perBirth. birth holds the value
     * written to the birth preference, which refreshData parses as yyyy-MM-dd.
     */
    String birthDate = "";
    String birth = "";
    String signature = "";
    String mobile = "";
    String cityId = "";

    /**
     * Chosen in refreshData from the user type and passed as the title of the grid screen.
     */
    private String productTitle = "";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_personalinfo, container, false);
        ButterKnife.inject(this, rootView);
        // 初始化
        setRootView(rootView);

        Toolbar toolbar = setupDefaultToolbar();
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_btn_back);
            toolbar.setNavigationOnClickListener(new PersonalInfoCloseListener(this));
            toolbarLabelTv.setText("个人资料");
        }


        // The dialog is kept for the whole view lifetime because onActivityResult later calls its
        // cropPhoto, cameraUri and getCroppedPhotoPath.
        photoDialog = ObtainPhotoDialog.newInstance(getActivity(), this);

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Requests 100 to 102 form the avatar chain: a picked image (100) or a successful camera
        // capture (101) goes to cropPhoto, and the crop result (102) is uploaded. Requests 1002 to
        // 1005 return an edited text field or a chosen city.
        switch (requestCode) {
            case 100:
                // Only data is checked, not resultCode, so a result that carries no intent is
                // ignored.
                if (data != null) {
                    photoDialog.cropPhoto(data.getData());
                }
                break;
            case 101:
                if (Activity.RESULT_OK == resultCode) {
                    // The capture is read back from the dialog's cameraUri rather than from data,
                    // so only RESULT_OK is checked. The file is kept in photoFile so it can be
                    // deleted after the upload.
                    photoFile = new File(photoDialog.cameraUri.getPath());
                    photoDialog.cropPhoto(Uri.fromFile(photoFile));
                }
                break;
            case 102:
                if (data != null) {
                    photoPath = photoDialog.getCroppedPhotoPath(data);
                    // 检查网络，并上传
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        // The network is checked before the image, so with no connection the user
                        // sees only the network toast and nothing is uploaded.
                        Toast.makeText(getActivity(), R.string.network_not_connected, Toast.LENGTH_SHORT).show();
                    } else if (ViewUtil.isInvalidImage(photoPath)) {
                        Toast.makeText(getActivity(), R.string.icon_not_available, Toast.LENGTH_SHORT).show();
                    } else if (!ViewUtil.isInvalidImage(photoPath)) {
                        new AvatarUploadTask(this).execute(photoPath);
                    }
                }
                break;
            // Nickname, signature and profession go straight to the view and preferences; this
            // class makes no server request for them.
            case 1002:
                if (data != null) {
                    nickname = data.getStringExtra("modify_content");
                    perNickname.setText(nickname);
                    PreferenceUtil.putString2(getActivity(), "username", nickname);
                }
                break;
            case 1003:
                if (data != null) {
                    signature = data.getStringExtra("modify_content");
                    perSig.setText(signature);
                    PreferenceUtil.putString2(getActivity(), "sign", signature);
                }
                break;
            case 1004:
                if (data != null) {
                    profession = data.getStringExtra("modify_content");
                    perPro.setText(profession);
                    PreferenceUtil.putString2(getActivity(), "profession", profession);
                }
                break;
            case 1005:
                if (data != null) {
                    cityId = data.getStringExtra("cityId");
                    cityName = data.getStringExtra("cityName");
                    // editType must be set before saveProfileField because the reply handler
                    // branches on it, not on the field argument. Here both are 2, so success shows
                    // cityName and stores it under city.
                    editType = 2;
                    saveProfileField(2, cityName);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.per_img_rl:
            case R.id.per_img_biv:
                photoDialog.show();
                break;
            case R.id.per_product_rl:
                intent = new Intent(getActivity(), PersonProductGridActivity.class);
                intent.putExtra("title", productTitle);
                startActivity(intent);
                break;
            case R.id.per_nickname_ll:
                intent = new Intent(getActivity(), ProfileModifyActivity.class);
                intent.putExtra("title", "修改昵称");
                intent.putExtra("type", 0);
                intent.putExtra("content", nickname);
                startActivityForResult(intent, 1002);
                break;
            case R.id.per_signature_ll:
                intent = new Intent(getActivity(), ProfileModifyActivity.class);
                intent.putExtra("title", "修改签名");
                intent.putExtra("type", 1);
                intent.putExtra("content", signature);
                startActivityForResult(intent, 1003);
                break;
            case R.id.per_birth_ll:
                // The birth and sex pickers are shown as dialogs bound to this fragment rather
                // than started for a result, so their choices do not pass through
                // onActivityResult.
                DialogFragment newFragment = new DatePickerFragment(this);
                newFragment.show(getActivity().getSupportFragmentManager(), "DatePicker");
                break;
            case R.id.per_region_ll:
                intent = new Intent(getActivity(), CitylistActivity.class);
                startActivityForResult(intent, 1005);
                break;
            case R.id.per_sex_ll:
                new NumberPickerFragment(this, 0, new String[]{"男", "女"}).show(getActivity().getSupportFragmentManager(), "NumberPicker");
                break;
            case R.id.per_pro_ll:
                intent = new Intent(getActivity(), ProfileModifyActivity.class);
                intent.putExtra("title", "修改职业");
                intent.putExtra("type", 2);
                intent.putExtra("content", profession);
                startActivityForResult(intent, 1004);
                break;
        }

    }

    /**
     * Must run after view injection. Listeners are attached first, then every field is filled from
     * preferences, so the screen shows the last locally saved values rather than fresh server
     * data.
     */
    private void refreshData() {

        perImgRl.setOnClickListener(this);
        perNicknameLl.setOnClickListener(this);
        perSignatureLl.setOnClickListener(this);
        perBirthLl.setOnClickListener(this);
        perRegionLl.setOnClickListener(this);
        perSexLl.setOnClickListener(this);
        perProLl.setOnClickListener(this);
        perImgBiv.setOnClickListener(this);
        perProductRl.setOnClickListener(this);

        String picture = PreferenceUtil.getString2(getActivity(), "icon", "");
        // With no stored icon the placeholder is set directly. Otherwise Volley's ImageLoader
        // shows the placeholder while loading and again on error.
        if (picture == null || "".equals(picture)) {
            perImgBiv.setImageResource(R.drawable.placeholder_drawable);
        } else {
            ImageLoader.ImageListener listener = ImageLoader.getImageListener(perImgBiv, R.drawable.placeholder_drawable, R.drawable.placeholder_drawable);
            AgHttp.getInstance(getActivity()).getImageLoader().get(picture, listener);
        }

        nickname = PreferenceUtil.getString2(getActivity(), "username", "");
        cityName = PreferenceUtil.getString2(getActivity(), "city", "");
        profession = PreferenceUtil.getString2(getActivity(), "profession", "");
        signature = PreferenceUtil.getString2(getActivity(), "sign", "");
        mobile = PreferenceUtil.getString2(getActivity(), "mobile", "");
        String sexStr = PreferenceUtil.getString2(getActivity(), "sex", "");

        String birthStr = PreferenceUtil.getString2(getActivity(), "birth", "");

        // Sex is stored as a numeric string: "2" shows 女, "1" shows 男, and any other number leaves
        // sex unchanged.
        if(sexStr!=null&&!"".equals(sexStr)){
            if(2==Integer.valueOf(sexStr)){
                sex = "女";
            }else if(1==Integer.valueOf(sexStr)){
                sex = "男";
            }
        }
        try {
            // Converts the stored yyyy-MM-dd value into the yyyy年MM月dd日 display form. An empty or
            // malformed value throws ParseException, and birthDate keeps its previous value.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = dateFormat.parse(birthStr);
            SimpleDateFormat sdfStart = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
            birthDate = sdfStart.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

            perNickname.setText(nickname);
        perSig.setText(signature);
        perBirth.setText(birthDate);
        perRegion.setText(cityName);
        perSex.setText(sex);
        perPro.setText(profession);
        perPhonenum.setText(mobile);

        // User type 1 labels the product row 形象照 and every other type 代表作. The same string becomes
        // the title of the grid screen.
        if (NetworkUtil.getUserType(getActivity()) == 1) {
            productTitle = "形象照";
            perProductTV.setText(productTitle);
        } else {
            productTitle = "代表作";
            perProductTV.setText(productTitle);
        }

    }

    /**
     * Sends one profile field together with the stored token. field selects the parameter name: 0
     * icon, 1 birth, 2 city, 3 sex; any other value sends only the token. Callers must set
     * editType to the same number first, because the reply is read through editType. The progress
     * shown here is dismissed in either callback.
     */
    final void saveProfileField(int field, String value) {
        showSubmitProgress();

        HashMap<String, String> reqParams = new HashMap<String, String>();
        reqParams.put("token", PreferenceUtil.getString2(getActivity(), "token", ""));

            switch (field) {
                case 0:
                    reqParams.put("icon", value);
                    break;
                case 1:
                    reqParams.put("birth", value);
                    break;
                case 2:
                    reqParams.put("city", value);
                    break;
                case 3:
                    reqParams.put("sex", value);
                    break;
            }

        agHttp.requestIfCached(AgResponse.class, ServerAddress.url("/aapi/upother"), null, reqParams, this, this);

    }

    /**
     * Dismisses the progress first. Status 1 and 2 both count as success; status 0 shows the
     * reply's msg in a toast; any other status does nothing.
     */
    public void handleProfileResponse(AgResponse response) {
        dismissProgress();

        if (response != null) {
            switch (Integer.valueOf(response.status)) {
                case 1:
                case 2:
                    // The case labels below, though indented differently, all belong to this
                    // switch on editType, so each success updates only the field that was pending.
                    switch (editType) {
                        case 0:

                            // The preference is written and then read back, so an empty
                            // uploadedIconPath falls back to the placeholder image.
                            PreferenceUtil.putString2(getActivity(), "icon", uploadedIconPath);
                            String picture = PreferenceUtil.getString2(getActivity(), "icon", "");
                            if (picture == null || "".equals(picture)) {
                                perImgBiv.setImageResource(R.drawable.placeholder_drawable);
                            } else {
                                ImageLoader.ImageListener listener = ImageLoader.getImageListener(perImgBiv, R.drawable.placeholder_drawable, R.drawable.placeholder_drawable);
                                AgHttp.getInstance(getActivity()).getImageLoader().get(picture, listener);
                            }

                            // 删除原图
                            if (photoFile != null) {
                                photoFile.delete();
                            }
                            // photoPath is the cropped file from request 102. It and any camera
                            // capture are removed once the server has accepted the new icon.
                            new File(photoPath).delete();
                            break;
            case 1:
                perBirth.setText(birthDate);
                // The view shows the formatted birthDate, while the preference keeps birth, the
                // form that refreshData parses.
                PreferenceUtil.putString2(getActivity(), "birth", birth);
                break;
            case 2:
                perRegion.setText(cityName);
                PreferenceUtil.putString2(getActivity(), "city", cityName);
                break;
            case 3:
                // sex holds the numeric string that is saved to preferences. The label defaults to
                // 男 when sex is empty; for example "2" yields 女.
                String sexLabel = "男";
                if(sex!=null&&!"".equals(sex)){
                    if(2==Integer.valueOf(sex)){
                        sexLabel = "女";
                    }else if(1==Integer.valueOf(sex)){
                        sexLabel = "男";
                    }
                }
                perSex.setText(sexLabel);
                PreferenceUtil.putString2(getActivity(), "sex", sex);
                break;
                    }
                    break;
                case 0:
                    Toast.makeText(getActivity(), response.msg, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error){
        // Only the progress is dismissed. Views and preferences stay as they were, so a failed
        // save changes nothing on screen.
        dismissProgress();
    }

    @Override
    public void onResponse(Object response){

        // Each reply is cast to AgResponse and handled as the reply to a profile save.
        handleProfileResponse((AgResponse) response);
    }

}
