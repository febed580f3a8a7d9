/*
 * Shows a user's orders as tabbed pages. onCreateView reads the viewed user's id and sex from the
 * launching intent, inflates and binds the layout, and titles the toolbar. onActivityCreated then
 * calls refreshData, which attaches the pager adapter and links the sliding tabs to the pager. The
 * view fields must be bound before refreshData runs, and the fragment lifecycle ensures this
 * because onCreateView precedes onActivityCreated.
 */
package com.weltalia.ralvonex.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.ui.widget.SlidingTabLayout;
import com.ralvonex.util.PreferenceUtil;

public class PiMyOrderFragment extends BaseFragment {

    @InjectView(R.id.toolbar_label_tv)
    TextView toolbarLabelTv;

    @InjectView(R.id.pager)
    ViewPager mViewPager;

    @InjectView(R.id.sliding_tabs)
    SlidingTabLayout mSlidingTabLayout;

    MyOrderPagerAdapter pagerAdapter;
    String userId;
    private String userSex;

    public boolean enabled = true;

    private void refreshData() {
        //* 初始化viewpager
        pagerAdapter = new MyOrderPagerAdapter(this, getChildFragmentManager());

        mViewPager.setAdapter(pagerAdapter);
        // Keeping as many offscreen pages as the adapter has means no tab page is torn down when
        // the user swipes away from it.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());

        mSlidingTabLayout.setCustomTabView(R.layout.tab_indicator, android.R.id.text1);
        Resources res = getResources();
        mSlidingTabLayout.setSelectedIndicatorColors(res.getColor(R.color.gold_tab_line_color));
        mSlidingTabLayout.setDistributeEvenly(true);
        mSlidingTabLayout.setViewPager(mViewPager);

        mSlidingTabLayout.setOnPageChangeListener(new PiMyOrderPageListener(this));

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        refreshData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        userId = getActivity().getIntent().getStringExtra("user_id");
        userSex = getActivity().getIntent().getStringExtra("user_sex");
        View mRootView = inflater.inflate(R.layout.pi_my_order_frg, container, false);
        ButterKnife.inject(this, mRootView);
        setRootView(mRootView);
        Toolbar toolBar = setupDefaultToolbar();
        if (toolBar != null) {
            String label = "我的约拍";
            // The title keeps its default when the viewed id equals the stored uid, or when sex is
            // null or empty. Otherwise sex code 2 or 1 picks another label, and any other code
            // keeps the default. A non-numeric sex string makes Integer.valueOf throw
            // NumberFormatException.
            if (!PreferenceUtil.getString2(getActivity(), "uid", "").equals(userId) && userSex != null && !"".equals(userSex)) {
                if (2 == Integer.valueOf(userSex)) { //如果查看的用户不是自己且是女性，则title显示'她的约拍'
                    label = "她的约拍";
                } else if (1 == Integer.valueOf(userSex)) {
                    label = "他的约拍";
                }
            }
            toolbarLabelTv.setText(label);
            toolBar.setNavigationIcon(R.drawable.btn_close);
            toolBar.setNavigationOnClickListener(new PiMyOrderCloseListener(this));
        }
        return mRootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
