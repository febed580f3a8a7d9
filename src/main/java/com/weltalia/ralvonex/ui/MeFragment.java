/*
 * Shows the signed-in user's profile: text fields and an avatar filled from stored preferences, a
 * horizontal product strip, and entries that open the settings, order, activity, like and attr
 * screens. Views are bound in onCreateView; onActivityCreated then sets up the strip and click
 * handlers before calling refreshData, which needs those views to exist. Each resume checks the
 * user type and shows a login dialog when it is 0.
 */
package com.weltalia.ralvonex.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.toolbox.ImageLoader;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.adapter.MeProductGridAdapter;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.Production;
import com.weltalia.ralvonex.ui.widget.BezelImageView;
import com.ralvonex.util.AgeCalculator;
import com.ralvonex.util.NetworkUtil;
import com.ralvonex.util.PreferenceUtil;

import java.util.ArrayList;

public class MeFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.root_container)
    LinearLayout rootContainerLl;

    @InjectView(R.id.profile_bg)
    ImageView backgroundImgIv;

    @InjectView(R.id.profile_setting)
    ImageButton profileSettingIb;

    @InjectView(R.id.profile_image)
    BezelImageView profileImgBiv;

    @InjectView(R.id.profile_name)
    TextView profileNameTv;

    @InjectView(R.id.profile_city)
    TextView profileCityTv;

    @InjectView(R.id.profile_type)
    TextView profileTypeTv;

    @InjectView(R.id.profile_sex)
    TextView profileSexTv;

    @InjectView(R.id.profile_age)
    TextView profileAgeTv;

    @InjectView(R.id.profile_signature)
    TextView profileSignatureTv;

    @InjectView(R.id.profile_order)
    TextView profileOrderTv;

    @InjectView(R.id.profile_activity)
    TextView profileActivityTv;

    @InjectView(R.id.profile_like)
    TextView profileLikeTv;

    @InjectView(R.id.profile_attr)
    TextView profileAttrTv;

    @InjectView(R.id.product_list_grid)
    RecyclerView productListRv;

    /**
     * Shared with productAdapter, so any change to it needs an adapter notify before it shows.
     */
    ArrayList<Production> products = new ArrayList<Production>();

    LinearLayoutManager layoutManager;

    MeProductGridAdapter productAdapter;

    /**
     * Hold the last values read by refreshData; after that call, sex holds its display label
     * rather than the stored code.
     */
    String userName = "";
    String city = "";
    String userType = "";
    String sex = "";
    String birthDate = "";
    String signature = "";

    /*****************************************************************************************
     Private Functions
     ***************************************************************************************/
    private void refreshData() {
        // The avatar URL is the stored icon preference; the loaded image goes to
        // MeFragmentProfileImageListener instead of being set here.
        ImageLoader imageLoader = AgHttp.getInstance(getActivity()).getImageLoader();
        String imgUrl = PreferenceUtil.getString2(getActivity(), "icon", "");
        imageLoader.get(imgUrl, new MeFragmentProfileImageListener(this));
        userName = PreferenceUtil.getString2(getActivity(), "username", "");
        city = PreferenceUtil.getString2(getActivity(), "city", "");
        userType = PreferenceUtil.getString2(getActivity(), "type", "");
        sex = PreferenceUtil.getString2(getActivity(), "sex", "");
        birthDate = PreferenceUtil.getString2(getActivity(), "birth", "");
        signature = PreferenceUtil.getString2(getActivity(), "sign", "");

        profileNameTv.setText(userName);
        profileCityTv.setText(city);
        profileTypeTv.setText(userType);

        // Codes 2 and 1 are replaced by their display labels; an empty value or any other number
        // is shown as stored.
        if (sex != null && !"".equals(sex)) {
            if (2 == Integer.valueOf(sex)) {
                sex = "女";
            } else if (1 == Integer.valueOf(sex)) {
                sex = "男";
            }
        }
        profileSexTv.setText(sex);
        // A negative age from AgeCalculator leaves the age text empty; otherwise, for example 25,
        // the number is inserted into the me_age_js format as the text 25.
        int age = AgeCalculator.getAge(birthDate);
        profileAgeTv.setText(age >= 0 ? String.format(getString(R.string.me_age_js), String.valueOf(age)) : "");
        profileSignatureTv.setText(signature);
    }


    /*****************************************************************************************
     About Fragment
     ****************************************************************************************/
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound productListRv, so the list can be configured here.
        productListRv.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        productListRv.setLayoutManager(layoutManager);

        // set item animator to DefaultAnimator
        productListRv.setItemAnimator(new DefaultItemAnimator());
        // The dimensions come back as floats and are cast down to whole pixels for the
        // decoration's horizontal and vertical spacing.
        productListRv.addItemDecoration(new MeFragmentSpacingDecoration(this, (int) getResources().getDimension(R.dimen.me_product_spacing_x), (int) getResources().getDimension(R.dimen.me_product_spacing_y)));
        productAdapter = new MeProductGridAdapter(getActivity(), products);
        productListRv.setAdapter(productAdapter);

        // All five clickable views share this fragment as their listener; onClick tells them apart
        // by id.
        profileSettingIb.setOnClickListener(this);
        profileOrderTv.setOnClickListener(this);
        profileActivityTv.setOnClickListener(this);
        profileLikeTv.setOnClickListener(this);
        profileAttrTv.setOnClickListener(this);


        // Called last, so the text views are filled only after setup; it runs once per activity
        // creation, not on each resume.
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // Ids not listed below are ignored.
        switch (v.getId()) {
            case R.id.profile_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.profile_order:
                startActivity(new Intent(getActivity(), PiMyOrderActivity.class));
                break;
            case R.id.profile_activity:
                startActivity(new Intent(getActivity(), PiMyActivityActivity.class));
                break;
            case R.id.profile_like:
                startActivity(new Intent(getActivity(), PiMyLikeActivity.class));
                break;
            case R.id.profile_attr:
                startActivity(new Intent(getActivity(), PiMyAttrActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_me, container, false);
        ButterKnife.inject(this, v);

        setRootView(v);
        setupToolbar(R.string.me_tab_name);


        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the dialog reappears each time the page returns while the user
        // type is still 0.
        if (NetworkUtil.getUserType(this.getActivity()) == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
            // The positive button is wired to MeFragmentCancelListener and the negative one to
            // MeFragmentLoginListener.
            builder.setTitle("用户登录").setMessage("账号尚未登录，请先登录").setPositiveButton("取消", new MeFragmentCancelListener(this)).setNegativeButton("确定", new MeFragmentLoginListener(this));
            builder.create().show();
        }
    }
}
