/*
 * Order-list decoration that insets every item horizontally and below by the given spacing. Only
 * the first item gets top spacing, so gaps between items are not doubled.
 */
package com.weltalia.ralvonex.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class MyOrderListSpacingDecoration extends RecyclerView.ItemDecoration {
    final MyOrderListFragment fragment;

    private int verticalSpacing;
    private int horizontalSpacing;

    public MyOrderListSpacingDecoration(MyOrderListFragment fragment, int verticalSpacing,
            int horizontalSpacing) {
        this.fragment = fragment;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = horizontalSpacing;
        outRect.right = horizontalSpacing;
        outRect.bottom = verticalSpacing;

        // With verticalSpacing 10, item 0 gets top 10 and bottom 10, while later items get only
        // bottom 10, so each gap is 10 pixels. RecyclerView zeroes the rect before each call,
        // which leaves the other tops at 0.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = verticalSpacing;
        }
    }
}
