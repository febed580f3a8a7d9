/*
 * PagerAdapter over the guide activity's mPageList, in which each page view is its own key object.
 * instantiateItem adds the view at a position and returns it, isViewFromObject compares by
 * identity, and destroyItem removes the view at that position.
 */
package com.weltalia.ralvonex.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class GuidePagerAdapter extends PagerAdapter
{
    final GuideActivity activity;
    
    GuidePagerAdapter(GuideActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void destroyItem(View container, int position, Object object)
    {
        ((ViewPager) container).removeView(activity.mPageList.get(position));
    }
    
    @Override
    public int getCount()
    {
        return activity.mPageList.size();
    }
    
    @Override
    public int getItemPosition(Object object)
    {
        // Keeps the base result, POSITION_UNCHANGED, so pages are not rebuilt after
        // notifyDataSetChanged.
        return super.getItemPosition(object);
    }
    
    @Override
    public Object instantiateItem(View container, int position)
    {
        ((ViewPager) container).addView(activity.mPageList.get(position));
        return (activity.mPageList.get(position));
    }
    
    @Override
    public boolean isViewFromObject(View arg0, Object arg1)
    {
        return arg0 == arg1;
    }
}
