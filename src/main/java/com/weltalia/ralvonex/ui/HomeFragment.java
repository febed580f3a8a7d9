/*
 * Hosts the home screen: a toolbar with a city label and a filter button above a tabbed ViewPager
 * whose pages are child fragments. onCreateView picks the tab set from the user type, and
 * refreshData then wires the toolbar clicks, the pager adapter and the sliding tabs. Toolbar
 * clicks open a city picker or the filter screen for the current tab. Their results come back
 * through onActivityResult, which updates the public filter fields and raises filterChanged for
 * child fragments to read and clear. onObtainLocation passes a location update to the child
 * fragment of the current tab.
 */
package com.weltalia.ralvonex.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.ActivityConstants;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.citylist.CitylistActivity;
import com.weltalia.ralvonex.ui.widget.SlidingTabLayout;
import com.ralvonex.util.NetworkUtil;

import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.toolbar_location)
    TextView toolbarLocationTv;

    @InjectView(R.id.toolbar_filer)
    ImageButton toolbarFilterIb;

    @InjectView(R.id.pager)
    ViewPager mViewPager;
    @InjectView(R.id.sliding_tabs)
    SlidingTabLayout mSlidingTabLayout;

    HomePagerAdapter pagerAdapter;

    /**
     * The rest of the class tells the two modes apart by reference (==), so this may only be
     * assigned the ActivityConstants.typeLabels or tagLabels arrays themselves.
     */
    String[] tabMode = ActivityConstants.typeLabels;

    /*Filter Parameters*/
    public int currentTab = 0;
    /**
     * Any OK result in onActivityResult sets this. HomeNearbyFragment.onResume consumes and clears
     * it, and onPause here also clears it.
     */
    public boolean filterChanged = false;
    /**
     * City shown in the toolbar until the city picker returns; cityId is its numeric pair, and
     * onActivityResult replaces both.
     */
    public String cityName = "南京";
    public int cityId = 320100;
    /**
     * These are sent to the filter screens as extras and overwritten from their results. sort and
     * scope serve the HomeFilterActivity screen, activitySort and activityScope the activity
     * filter, and userType the user filter.
     */
    public int sort = HomeFilterActivity.HomeFilterFragment.SORT_SECOND;
    public int scope = HomeFilterActivity.HomeFilterFragment.SCOPE_FIRST;
    public int activitySort = HomeActivityFilterActivity$HomeFilterFragment.SORT_SECOND;
    public int activityScope = HomeActivityFilterActivity$HomeFilterFragment.SCOPE_FIRST;
    public int userType = HomeUserFilterActivity.HomeUserFilterFragment.FILTER_ALL;

    /**
     * Builds a fresh HomePagerAdapter on every call. It dereferences the injected views, so it
     * must run after ButterKnife.inject.
     */
    private void refreshData() {
        toolbarLocationTv.setText(cityName);
        toolbarLocationTv.setOnClickListener(this);
        toolbarFilterIb.setOnClickListener(this);

        pagerAdapter = new HomePagerAdapter(this, getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so the ViewPager keeps every page's fragment
        // alive. That is what lets onObtainLocation reach them all through getFragments().
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount() );

        // Each tab inflates tab_item_title and puts its title in that layout's android.R.id.text1
        // view.
        mSlidingTabLayout.setCustomTabView(R.layout.tab_item_title, android.R.id.text1);
        Resources resources = getResources();
        mSlidingTabLayout.setSelectedIndicatorColors(resources.getColor(R.color.primary));
        mSlidingTabLayout.setDistributeEvenly(true);
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setOnPageChangeListener(new HomePageChangeListener(this));
    }

    @Override
    public void onObtainLocation() {
        // getFragments() can be null before any child fragment is added; in that case nothing is
        // forwarded.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments == null) return;
        // What an index means depends on the mode. In typeLabels, 0 goes to HomeOrderFragment and
        // 1 to HomeCameramanFragment. In tagLabels, 0 goes to HomeOrderFragment, 1 to
        // HomeActivityFragment and 2 to HomeNearbyFragment. Any other index forwards nothing.
        if (tabMode == ActivityConstants.typeLabels)  {
            switch (currentTab) {
                case 0:
                    for (Fragment f : fragments) {
                        if (f instanceof HomeOrderFragment)
                            ((HomeOrderFragment) f).refreshData();
                    }
                    break;
                case 1:
                    for (Fragment f : fragments) {
                        if (f instanceof HomeCameramanFragment)
                            ((HomeCameramanFragment) f).refreshData();
                    }
                    break;
            }
        } else if (tabMode == ActivityConstants.tagLabels) {
            switch (currentTab) {
                case 0:
                    for (Fragment f : fragments) {
                        if (f instanceof HomeOrderFragment)
                            ((HomeOrderFragment) f).refreshData();
                    }
                    break;
                case 1:
                    for (Fragment f : fragments) {
                        if (f instanceof HomeActivityFragment)
                            ((HomeActivityFragment) f).onLocationResult();
                    }
                    break;
                case 2:
                    for (Fragment f : fragments) {
                        if (f instanceof HomeNearbyFragment)
                            ((HomeNearbyFragment) f).refreshData();
                    }
                    break;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // filterChanged is set before the switch, so any OK result marks the filters changed, even
        // one with an unlisted request code. A cancelled result changes nothing. The request codes
        // match onClick: 1001 order filter, 1002 city picker, 1003 user filter, 1004 activity
        // filter.
        if (resultCode == Activity.RESULT_OK) {
            filterChanged = true;
            switch (requestCode) {
                case 1001:
                    // Missing extras fall back to sort 1 and scope 0 for both sort filters, and to
                    // type 1 for the user filter.
                    sort = data.getIntExtra("sort", 1);
                    scope = data.getIntExtra("scope", 0);
                    break;
                case 1004:
                    activitySort = data.getIntExtra("sort", 1);
                    activityScope = data.getIntExtra("scope", 0);
                    break;
                case 1003:
                    userType = data.getIntExtra("type", 1);
                    break;
                case 1002:
                    // cityId arrives as a string extra and is parsed to an int. The toolbar label
                    // changes at once, while child fragments pick up the new values later through
                    // filterChanged.
                    cityId = Integer.valueOf(data.getStringExtra("cityId"));
                    cityName = data.getStringExtra("cityName");
                    toolbarLocationTv.setText(cityName);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_location:
                startActivityForResult(new Intent(getActivity(), CitylistActivity.class), 1002);
                break;
            case R.id.toolbar_filer:
                // Each filter screen gets the current values so it opens on them, and its result
                // returns under the same request code. The user filter (1003) sits at tab 1 in
                // typeLabels mode but at tab 2 in tagLabels mode. The activity filter exists only
                // in tagLabels mode.
                if (tabMode == ActivityConstants.typeLabels) {
                    Intent intent;
                    switch (currentTab) {
                    case 0:
                        intent = new Intent(getActivity(), HomeFilterActivity.class);
                        intent.putExtra("sort", sort);
                        intent.putExtra("scope", scope);
                        startActivityForResult(intent, 1001);
                        break;
                    case 1:
                        intent = new Intent(getActivity(), HomeUserFilterActivity.class);
                        intent.putExtra("type", userType);
                        startActivityForResult(intent, 1003);
                        break;
                    }
                } else if (tabMode == ActivityConstants.tagLabels) {
                    Intent intent;
                    switch (currentTab) {
                        case 0:
                            intent = new Intent(getActivity(), HomeFilterActivity.class);
                            intent.putExtra("sort", sort);
                            intent.putExtra("scope", scope);
                            startActivityForResult(intent, 1001);
                            break;
                        case 1:
                            intent = new Intent(getActivity(), HomeActivityFilterActivity.class);
                            intent.putExtra("sort", activitySort);
                            intent.putExtra("scope", activityScope);
                            startActivityForResult(intent, 1004);
                            break;
                        case 2:
                            intent = new Intent(getActivity(), HomeUserFilterActivity.class);
                            intent.putExtra("type", userType);
                            startActivityForResult(intent, 1003);
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initBaiduLocation();
        requestLocation();

        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Injection fills the four @InjectView fields through HomeFragment$$ViewInjector, and
        // refreshData below relies on them.
        ButterKnife.inject(this, rootView);
        setRootView(rootView);
        setupDefaultToolbar();

        // User types 0 and 1 select typeLabels, and 3 selects tagLabels. Any other value keeps the
        // current tabMode, which starts as typeLabels. The choice must come before refreshData,
        // which builds the pager adapter from this fragment.
        switch (NetworkUtil.getUserType(getActivity())) {
        case 0:
        case 1:
            tabMode = ActivityConstants.typeLabels;
            break;
        case 3:
            tabMode = ActivityConstants.tagLabels;
            break;
        }

        refreshData();

        return rootView;
    }

    /**
     * Clearing here drops a filter change that no child consumed in its onResume, so it cannot
     * take effect on a later resume.
     */
    @Override
    public void onPause() {
        // Reset signals
        filterChanged = false;
        super.onPause();
    }
}
