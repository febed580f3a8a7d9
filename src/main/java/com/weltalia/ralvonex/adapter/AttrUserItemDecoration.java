package com.weltalia.ralvonex.adapter;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.View;

/**
 * Gives each cell half of 2dp on every side, so adjacent cells together get 2dp. The top edge of
 * the first row and the bottom edge of the last row get zero.
 */
final class AttrUserItemDecoration extends RecyclerView.ItemDecoration {
    final AttrUserListAdapter$ViewHolder holder;

    AttrUserItemDecoration(AttrUserListAdapter$ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    /**
     * Returns -1 when the layout manager is neither GridLayoutManager nor
     * StaggeredGridLayoutManager, so no offsets are applied.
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
        // Unit 1 is dp. At density 2.0, 2dp converts to 4px, halved to 2px per side.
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
        // Row counting uses holder.productList size rather than the recycler's count.
        if (isInLastRow(c, size, spanCount)) {
            rect.bottom = 0;
        }
    }

    protected boolean isFirstColumn(int i, int i2) {
        return i == 0;
    }

    /**
     * With 10 items and 4 spans, ((10 - 1) / 4) * 4 = 8, so positions 8 and 9 form the last row.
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
