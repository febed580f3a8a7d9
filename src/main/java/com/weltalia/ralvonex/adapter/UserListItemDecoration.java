/*
 * Spaces the cells of a grid of users held in a user-list row. getItemOffsets gives each cell half
 * of a 2dp gap on every side, then zeroes the top of the first row and the bottom of the last row
 * so the grid sits flush with its container. The span count is read from the RecyclerView's grid
 * layout manager on each call. The item count comes from the holder's productList, which must
 * track the adapter for the last-row test to be correct.
 */
package com.weltalia.ralvonex.adapter;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.View;

final class UserListItemDecoration extends RecyclerView.ItemDecoration {
    final UserListAdapter$ViewHolder holder;

    UserListItemDecoration(UserListAdapter$ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    /**
     * Returns -1 unless the manager is a GridLayoutManager or StaggeredGridLayoutManager.
     * getItemOffsets then leaves the rect alone.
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
        // At density 3.0, 2dp is 6px, halved to 3px per side.
        int halfSpacing = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, view.getResources().getDisplayMetrics())) / 2;
        int size = this.holder.productList.size();
        int position = recyclerView.getChildAdapterPosition(view);
        int spanCount = getSpanCount(view, recyclerView);
        int column = position % spanCount;
        // A span count below 1 means there is no grid, so no offsets are set.
        if (spanCount < 1) {
            return;
        }
        rect.top = halfSpacing;
        rect.bottom = halfSpacing;
        rect.left = halfSpacing;
        rect.right = halfSpacing;
        // With 3 spans, positions 0, 1 and 2 lose their top offset.
        if (isFirstRow(position, spanCount)) {
            rect.top = 0;
        }
        if (isFirstColumn(column, spanCount)) {
            rect.left = halfSpacing;
        }
        if (isLastColumn(column, spanCount)) {
            rect.right = halfSpacing;
        }
        // Neighbouring rows each give halfSpacing, so inner gaps total the full 2dp while the
        // outer bottom edge gets none.
        if (isInLastRow(position, size, spanCount)) {
            rect.bottom = 0;
        }
    }

    protected boolean isFirstColumn(int column, int spanCount) {
        return column == 0;
    }

    /**
     * The last row starts at the largest multiple of the span count below size. With 7 items
     * and 3 spans that is 6, so only position 6 matches.
     */
    protected boolean isInLastRow(int position, int itemCount, int spanCount) {
        return position >= ((itemCount - 1) / spanCount) * spanCount;
    }

    protected boolean isLastColumn(int column, int spanCount) {
        return column == spanCount - 1;
    }

    /**
     * Any position below the span count lies in the first row.
     */
    protected boolean isFirstRow(int position, int spanCount) {
        return position < spanCount;
    }
}
