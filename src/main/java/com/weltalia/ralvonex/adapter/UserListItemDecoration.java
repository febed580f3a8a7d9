package com.weltalia.ralvonex.adapter;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.View;

/**
 * Gives each grid cell half of 2dp on every side, so two neighbours add up to a 2dp gap. The first
 * row gets no top gap and the last row no bottom gap.
 */
final class UserListItemDecoration extends RecyclerView.ItemDecoration {
    final UserListAdapter$ViewHolder holder;

    UserListItemDecoration(UserListAdapter$ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    /**
     * Returns -1 for layout managers that are not grid-based, and getItemOffsets then leaves every
     * offset untouched.
     */
    protected int getSpanCount(View view, RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return layoutManager instanceof StaggeredGridLayoutManager ? ((StaggeredGridLayoutManager) layoutManager).getSpanCount() : -1;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // TypedValue unit 1 is dp. At density 3.0, 2dp is 6px, halved to 3px per side.
        int applyDimension = ((int) TypedValue.applyDimension(1, 2.0f, view.getResources().getDisplayMetrics())) / 2;
        int size = this.holder.productList.size();
        int c = recyclerView.getChildAdapterPosition(view);
        int spanCount = getSpanCount(view, recyclerView);
        int i = c % spanCount;
        if (spanCount < 1) {
            return;
        }
        rect.top = applyDimension;
        rect.bottom = applyDimension;
        rect.left = applyDimension;
        rect.right = applyDimension;
        if (isFirstRow(c, spanCount)) {
            rect.top = 0;
        }
        if (isFirstColumn(i, spanCount)) {
            rect.left = applyDimension;
        }
        if (isLastColumn(i, spanCount)) {
            rect.right = applyDimension;
        }
        // Row counting uses holder.productList, not the recycler's own item count.
        if (isInLastRow(c, size, spanCount)) {
            rect.bottom = 0;
        }
    }

    protected boolean isFirstColumn(int i, int i2) {
        return i == 0;
    }

    /**
     * The last row starts at the largest multiple of the span count below size. With 7 items
     * and 3 spans that is 6, so only position 6 matches.
     */
    protected boolean isInLastRow(int i, int i2, int i3) {
        return i >= ((i2 - 1) / i3) * i3;
    }

    protected boolean isLastColumn(int i, int i2) {
        return i == i2 + -1;
    }

    protected boolean isFirstRow(int i, int i2) {
        return i < i2;
    }
}
