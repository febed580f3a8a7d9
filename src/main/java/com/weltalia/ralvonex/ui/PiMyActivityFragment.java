/*
 * Shows a tabbed pager under a toolbar whose title depends on whose profile is open. onCreateView
 * reads the "user_id" and "user_sex" intent extras, inflates the layout, injects the views, and
 * sets the title and the close button. onActivityCreated runs later and builds the pager adapter,
 * then ties the sliding tabs to the pager. That order means the injected fields are set before
 * refreshData uses them.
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

public class PiMyActivityFragment extends BaseFragment  {
    String userId;
    private String userSex;

    @InjectView(R.id.sliding_tabs)
    SlidingTabLayout mSlidingTabLayout;
    @InjectView(R.id.pager)
    ViewPager mViewPager;
    @InjectView(R.id.toolbar_label_tv)
    TextView toolbarLabelTv;
    PiMyActivityPagerAdapter tabAdapter;
    public boolean shouldInit = true;

    public PiMyActivityFragment(){

    }

    /**
     * Builds a new adapter on each call. The offscreen limit equals the tab count, so once a tab
     * page is created it is kept rather than destroyed when the user swipes away from it.
     */
    private void refreshData(){
        tabAdapter = new PiMyActivityPagerAdapter(this, getChildFragmentManager());

        mViewPager.setAdapter(tabAdapter);
        mViewPager.setOffscreenPageLimit(tabAdapter.getCount());

        // Tabs are inflated from tab_indicator, with android.R.id.text1 as the text view inside
        // that layout.
        mSlidingTabLayout.setCustomTabView(R.layout.tab_indicator, android.R.id.text1);

        Resources res = getResources();
        mSlidingTabLayout.setSelectedIndicatorColors(res.getColor(R.color.accent));
        // Set the Distribute flag to true, which will divide the tabs evenly over the available
        // space
        mSlidingTabLayout.setDistributeEvenly(true);

        // Set the ViewPager to the SlidingTabsLayout
        mSlidingTabLayout.setViewPager(mViewPager);

        // Listen for page changes
        mSlidingTabLayout.setOnPageChangeListener(new PiMyActivityPageListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Either extra is null when the launching intent lacks it; a null userSex leaves the
        // default title in place.
        userId = getActivity().getIntent().getStringExtra("user_id");
        userSex = getActivity().getIntent().getStringExtra("user_sex");
        final View view = inflater.inflate(R.layout.activity_me,
                container, false);
        // Must run before toolbarLabelTv is used below, or that field is still null.
        ButterKnife.inject(this, view);
        setRootView(view);

        Toolbar toolbar = setupDefaultToolbar();
        if (toolbar != null) {
            String labelStr = "我的活动";
            String pre = PreferenceUtil.getString2(getActivity(), "uid", "");
            // Picks a third-person title only for another user's profile that has a sex value.
            // With stored uid "7", userId "9" and userSex "2", the 她 title is used; "1" gives the
            // 他 title; any other number keeps the default. A non-numeric userSex makes
            // Integer.valueOf throw NumberFormatException.
            if(!pre.equals(userId) && userSex != null && !"".equals(userSex)) {
                if (2 == Integer.valueOf(userSex))
                    labelStr = "她的活动";
                else if(1 == Integer.valueOf(userSex))
                    labelStr = "他的活动";
            }
            toolbarLabelTv.setText(labelStr);
            toolbar.setNavigationIcon(R.drawable.ic_close);
            toolbar.setNavigationOnClickListener(new PiMyActivityCloseListener(this));
        }

        return view;
    }


    @Override
    public void onPause() {
        super.onPause();
    }
}
