/*
 * Watches the guide ViewPager and enters the app when the user keeps dragging past the last page.
 * onPageScrollStateChanged records the scroll state, and onPageScrolled reads it to tell a live
 * drag from a settle.
 */
package com.weltalia.ralvonex.ui;

import android.support.v4.view.ViewPager;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener
{
    final GuideActivity activity;
    
    /**
     * Set once so enterApp runs a single time, because onPageScrolled fires repeatedly during one
     * drag.
     */
    private boolean hasEnteredApp;
    /**
     * Starts idle, so scrolling before any state change cannot trigger entry. A drag at position 2
     * with zero offset means the user is pulling further on that fully shown page.
     */
    private int scrollState;
    
    GuidePageChangeListener(GuideActivity activity)
    {
        this.activity = activity;
        this.scrollState = ViewPager.SCROLL_STATE_IDLE;
        this.hasEnteredApp = false;
    }
    
    @Override
    public void onPageScrollStateChanged(int state)
    {
        scrollState = state;
        
    }
    
    @Override
    public void onPageScrolled(int position,
            float positionOffset,
            int positionOffsetPixels)
    {
        // 在最后一页继续拖动时进入应用
        if (scrollState == ViewPager.SCROLL_STATE_DRAGGING && position == 2
                && positionOffset == 0 && positionOffsetPixels == 0 && !hasEnteredApp)
        {
            hasEnteredApp = true;
            activity.enterApp();
        }
    }
    
    @Override
    public void onPageSelected(int position)
    {
    }
    
}
