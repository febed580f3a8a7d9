/*
 * Gives the product grid cells in the user detail list a 6dp outer margin and a 6dp gap between
 * cells. Inner edges get half gaps, so two neighbouring cells add up to a full gap. getItemOffsets
 * maps each view to a zero-based product index and derives its row and column from the layout's
 * span count. It then widens the edges of the first row, the first and last columns and the last
 * row.
 */
package com.weltalia.ralvonex.ui;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.View;

final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    final UserDetailActivity$UserDetailFragment fragment;

    GridSpacingDecoration(UserDetailActivity$UserDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns -1 for layout managers without spans, and getItemOffsets then leaves the rectangle
     * unchanged.
     */
    protected int getSpanCount(View view, RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        } else {
            return -1;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // When the adapter position is 0, or once noMore is set, the superclass decides the offsets.
        if (parent.getChildAdapterPosition(view) == 0 || fragment.noMore) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        // Converts 6dp to pixels for the current screen density. offset2 is the half gap used on
        // inner edges.
        int offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, view.getResources()
                .getDisplayMetrics());
        int offset2 = offset / 2;
        // Counts the products, without the leading item at position 0.
        int count = fragment.productList.size();
        // Adapter position 0 is skipped, so items are indexed from position 1
        int position = parent.getChildAdapterPosition(view) - 1;

        int spanCount = getSpanCount(view, parent);
        int column = position % spanCount;

        if (spanCount < 1) {
            return;
        }

        outRect.top = offset2;
        outRect.bottom = offset2;
        outRect.left = offset2;
        outRect.right = offset2;

        if (isFirstRow(position, spanCount)) {
            outRect.top = offset;
        }

        if (isFirstColumn(column, spanCount)) {
            outRect.left = offset;
        }

        if (isLastColumn(column, spanCount)) {
            outRect.right = offset;
        }

        if (isInLastRow(position, count, spanCount)) {
            outRect.bottom = offset;
        }
    }

    protected boolean isFirstColumn(int column, int spanCount) {
        return column == 0;
    }

    /**
     * Finds the index of the first cell in the last row. With count 5 and spanCount 2, (4 / 2) * 2
     * = 4, so only index 4 is in the last row. With count 4 the result is 2, so indexes 2 and 3
     * are in the last row.
     */
    protected boolean isInLastRow(int position, int count, int spanCount) {
        int lastRowIdx = ((count - 1) / spanCount) * spanCount;
        return position >= lastRowIdx;
    }

    protected boolean isLastColumn(int column, int spanCount) {
        return column == spanCount - 1;
    }

    protected boolean isFirstRow(int position, int spanCount) {
        return position < spanCount;
    }

}
