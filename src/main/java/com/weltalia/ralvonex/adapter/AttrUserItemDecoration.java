/*
 * Spaces the cells of a grid of users. getItemOffsets gives each cell half of a 2dp gap on every
 * side, then zeroes the top of the first row and the bottom of the last row so the grid's outer
 * edges sit flush. The span count comes from a GridLayoutManager or StaggeredGridLayoutManager.
 * The item count comes from the holder's productList, so the last-row test holds only while that
 * list matches what the adapter shows.
 */
package com.weltalia.ralvonex.adapter;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.View;

final class AttrUserItemDecoration extends RecyclerView.ItemDecoration {
    final AttrUserListAdapter$ViewHolder holder;

    AttrUserItemDecoration(AttrUserListAdapter$ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    /**
     * Any other layout manager yields -1, which makes getItemOffsets return without touching the
     * rect.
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
        // At density 2.0, 2dp converts to 4px, halved to 2px per side.
        int halfSpacing = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, view.getResources().getDisplayMetrics())) / 2;
        int size = this.holder.productList.size();
        int position = recyclerView.getChildAdapterPosition(view);
        int spanCount = getSpanCount(view, recyclerView);
        int column = position % spanCount;
        // A span count below 1 means there is no grid, so the rect keeps whatever the caller
        // passed in.
        if (spanCount < 1) {
            return;
        }
        rect.top = halfSpacing;
        rect.bottom = halfSpacing;
        rect.left = halfSpacing;
        rect.right = halfSpacing;
        // With 4 spans, positions 0 to 3 form the first row and lose their top offset.
        if (isFirstRow(position, spanCount)) {
            rect.top = 0;
        }
        if (isFirstColumn(column, spanCount)) {
            rect.left = halfSpacing;
        }
        if (isLastColumn(column, spanCount)) {
            rect.right = halfSpacing;
        }
        // Two neighbouring rows each give halfSpacing, so the gap between rows totals the full 2dp
        // while the grid's outer bottom edge gets none.
        if (isInLastRow(position, size, spanCount)) {
            rect.bottom = 0;
        }
    }

    protected boolean isFirstColumn(int column, int spanCount) {
        return column == 0;
    }

    /**
     * With 10 items and 4 spans, ((10 - 1) / 4) * 4 = 8, so positions 8 and 9 form the last row.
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
