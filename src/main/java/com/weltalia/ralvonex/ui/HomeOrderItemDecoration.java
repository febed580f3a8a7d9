/*
 * Spaces the items of the order grid evenly. Inner sides get half of a 6dp gap, so two neighbours
 * add up to one full gap, and the outer edges of the grid get the full gap. The column comes from
 * the adapter position modulo the span count, and the last row comes from the size of the
 * fragment's orders list.
 */
package com.weltalia.ralvonex.ui;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.View;

final class HomeOrderItemDecoration extends RecyclerView.ItemDecoration {

    final HomeOrderFragment fragment;

    HomeOrderItemDecoration(HomeOrderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns the span count of a GridLayoutManager or StaggeredGridLayoutManager, and -1 for any
     * other layout manager or for none.
     */
    protected int getSpanCount(View view, RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();

        }
        return spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        float singlePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                view.getResources().getDisplayMetrics());

        // The 6dp value is converted to pixels and truncated. At density 2.0 that gives 12px, so
        // inner sides get 6px and outer sides get 12px.
        int padding = (int) singlePadding;
        int paddingHalf = padding / 2;
        int modelSize = fragment.orders.size();

        int position = parent.getChildAdapterPosition(view);
        int count = getSpanCount(view, parent);

        int column = position % count;
        // When there is no grid span count, the offsets are left as the superclass set them.
        if (count < 1) return;

        outRect.top = paddingHalf;
        outRect.bottom = paddingHalf;
        outRect.left = paddingHalf;
        outRect.right = paddingHalf;

        if (isFirstRow(position, count)) {
            outRect.top = padding;
        }

        if (isLeftEdge(column, count)) {
            outRect.left = padding;
        }

        if (isRightEdge(column, count)) {
            outRect.right = padding;
        }

        if (isLastRow(position, modelSize, count)) {
            outRect.bottom = padding;
        }
    }

    /**
     * True for positions in the last row of modelSize items. With 5 items and 2 columns, (5 - 1) /
     * 2 * 2 = 4, so only position 4 counts.
     */
    protected boolean isLastRow(int position, int modelSize, int count) {
        return position >= (modelSize - 1) / count * count;
    }

    protected boolean isFirstRow(int position, int count) {
        return (position < count);
    }

    protected boolean isRightEdge(int column, int count) {
        return column == count - 1;
    }

    protected boolean isLeftEdge(int column, int count) {
        return (column == 0);
    }

}
