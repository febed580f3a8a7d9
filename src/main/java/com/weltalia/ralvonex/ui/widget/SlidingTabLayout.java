package com.weltalia.ralvonex.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs over a ViewPager, one per page titled by the adapter's getPageTitle, with a line
 * under the selected tab that slides along as the pages scroll. A tap on a tab opens its page.
 */
public class SlidingTabLayout extends LinearLayout implements ViewPager.OnPageChangeListener,
        View.OnClickListener {

    private final Paint indicatorPaint = new Paint();
    private final int indicatorThickness;

    private int tabViewLayoutId;
    private int tabViewTextViewId;
    private int[] indicatorColors = {0xFF33B5E5};
    private boolean distributeEvenly;

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener viewPagerPageChangeListener;

    private int selectedPosition;
    private float selectionOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        indicatorThickness = (int) (3 * getResources().getDisplayMetrics().density);
    }

    /**
     * Each tab is inflated from layoutResId; its title goes into the TextView textViewId.
     */
    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    /**
     * The line under tab i takes colors[i % colors.length].
     */
    public void setSelectedIndicatorColors(int... colors) {
        indicatorColors = colors;
        invalidate();
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /**
     * Told of the pager's page changes after the tabs are.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPagerPageChangeListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        removeAllViews();
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        PagerAdapter adapter = viewPager.getAdapter();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        selectedPosition = viewPager.getCurrentItem();
        selectionOffset = 0f;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = inflater.inflate(tabViewLayoutId, this, false);
            TextView tabTitleView = (TextView) tabView.findViewById(tabViewTextViewId);
            tabTitleView.setText(adapter.getPageTitle(i));
            tabView.setOnClickListener(this);
            tabView.setSelected(i == selectedPosition);
            if (distributeEvenly) {
                addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            } else {
                addView(tabView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        viewPager.setCurrentItem(indexOfChild(v));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        selectedPosition = position;
        selectionOffset = positionOffset;
        invalidate();
        if (viewPagerPageChangeListener != null) {
            viewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectedPosition = position;
        selectionOffset = 0f;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        invalidate();
        if (viewPagerPageChangeListener != null) {
            viewPagerPageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (viewPagerPageChangeListener != null) {
            viewPagerPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View selectedTab = getChildAt(selectedPosition);
        if (selectedTab == null) {
            return;
        }
        int left = selectedTab.getLeft();
        int right = selectedTab.getRight();
        View nextTab = getChildAt(selectedPosition + 1);
        if (selectionOffset > 0f && nextTab != null) {
            // Between two pages the line lies between their two tabs.
            left = (int) (selectionOffset * nextTab.getLeft() + (1f - selectionOffset) * left);
            right = (int) (selectionOffset * nextTab.getRight() + (1f - selectionOffset) * right);
        }
        indicatorPaint.setColor(indicatorColors[selectedPosition % indicatorColors.length]);
        canvas.drawRect(left, getHeight() - indicatorThickness, right, getHeight(), indicatorPaint);
    }
}
