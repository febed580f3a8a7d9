/*
 * Keeps the home fragment in step with its tab pager. It records the selected tab, reads out that
 * tab's title, and switches refresh on or off by scroll state.
 */
package com.weltalia.ralvonex.ui;

import android.os.Build;
import android.support.v4.view.ViewPager;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {

    final HomeFragment fragment;

    HomePageChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // announceForAccessibility exists only from API 16, so older devices skip the spoken tab
        // title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fragment.mSlidingTabLayout.announceForAccessibility(fragment.tabMode[position]);
        }
        fragment.currentTab = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Refresh stays off while the pager is dragging or settling, and comes back on once the
        // pager is idle.
        fragment.setRefreshEnabled(state == ViewPager.SCROLL_STATE_IDLE);
    }
}
