/*
 * Adds spacing between the cells of a grid-style RecyclerView, taking the cell count from the
 * holder's products list. Each cell gets half the gap on every side, except that cells in the
 * first row lose their top offset and cells in the last row lose their bottom one. Layout managers
 * other than GridLayoutManager and StaggeredGridLayoutManager give a span count of -1, and then no
 * offsets are set.
 */
package com.weltalia.ralvonex.adapter;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.View;

final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    final MsgOptUserListAdapter$ViewHolder holder;

    GridSpacingItemDecoration(MsgOptUserListAdapter$ViewHolder holder) {
        this.holder = holder;
    }

    protected int getSpanCount(View view, RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if(layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager)layoutManager).getSpanCount();
        } else if(layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager)layoutManager).getSpanCount();
        }

        return spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Half of 6dp, so neighbouring items add up to the full gap
        int spacing = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, view.getResources().getDisplayMetrics()) / 2;
        // The row tests use the holder's products list, not the adapter's own count, so the two
        // must match for the last row to be found.
        int itemCount = this.holder.products.size();
        int position = parent.getChildAdapterPosition(view);
        int spanCount = this.getSpanCount(view, parent);
        // Example: with 10 items in 3 columns, position 4 is column 1 of the second row, so it
        // keeps the half gap on all four sides.
        int column = position % spanCount;
        if(spanCount >= 1) {
            outRect.top = spacing;
            outRect.bottom = spacing;
            outRect.left = spacing;
            outRect.right = spacing;
            if(this.isFirstRow(position, spanCount)) {
                outRect.top = 0;
            }

            // Edge columns keep the same half gap as inner ones, so the outer margin is half the
            // gap between neighbouring cells.
            if(this.isFirstColumn(column, spanCount)) {
                outRect.left = spacing;
            }

            if(this.isLastColumn(column, spanCount)) {
                outRect.right = spacing;
            }

            if(this.isLastRow(position, itemCount, spanCount)) {
                outRect.bottom = 0;
            }
        }

    }

    protected boolean isFirstColumn(int column, int spanCount) {
        return column == 0;
    }

    /**
     * Example: 10 items in 3 columns gives (10 - 1) / 3 * 3 = 9, so only position 9 is in the last row.
     */
    protected boolean isLastRow(int position, int itemCount, int spanCount) {
        return position >= (itemCount - 1) / spanCount * spanCount;
    }

    protected boolean isLastColumn(int column, int spanCount) {
        return column == spanCount - 1;
    }

    protected boolean isFirstRow(int position, int spanCount) {
        return position < spanCount;
    }
}
