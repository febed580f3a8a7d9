/*
 * Keeps the my-order fragment in step with its view pager, using the same statusLabels array as
 * the activity pages. Refresh is enabled only while paging is idle, and on API 16 and up each
 * newly selected page's label is announced for accessibility.
 */
package com.weltalia.ralvonex.ui;

import android.os.Build;
import android.support.v4.view.ViewPager;

import com.weltalia.ralvonex.ActivityConstants;

class PiMyOrderPageListener implements ViewPager.OnPageChangeListener {

    final PiMyOrderFragment fragment;

    PiMyOrderPageListener(PiMyOrderFragment frg) {
        this.fragment = frg;
    }

    @Override 
    public void onPageScrollStateChanged(int state){
        fragment.setRefreshEnabled(state == ViewPager.SCROLL_STATE_IDLE);
    }

    @Override 
    public void onPageScrolled(
        int position,
        float positionOffset,
        int positionOffsetPixels) {
    }

    // This method will be invoked when a new page becomes selected.
    @Override
    public void onPageSelected(int position) {
    	// Guarded because announceForAccessibility is unavailable below API 16.
    	if(Build.VERSION.SDK_INT >= 16){
            fragment.mSlidingTabLayout.announceForAccessibility(
                    ActivityConstants.statusLabels[position]);
    	}
    }
}
