/*
 * Spaces the cells of a grid of model images. Every cell gets half of a 2dp gap on each side, and
 * cells in the first and last rows get the full gap on their outer edge, so the border matches the
 * inner gaps. The span count comes from a GridLayoutManager or StaggeredGridLayoutManager, and the
 * item count from the image list given at construction. That list must match the adapter's
 * contents for the last-row test to hold.
 */
package com.weltalia.ralvonex.adapter;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.View;

import com.weltalia.ralvonex.model.ActivityModelImg;

import java.util.ArrayList;

final class ModelImageItemDecoration extends RecyclerView.ItemDecoration {
    final ModelListAdapter$ViewHolder holder;
    /**
     * Only the size of this list is read, to find where the last row starts.
     */
    private ArrayList<ActivityModelImg> images;

    public ModelImageItemDecoration(ModelListAdapter$ViewHolder viewHolder, ArrayList arrayList) {
        this.holder = viewHolder;
        this.images = arrayList;
    }

    /**
     * Other layout managers yield -1, which makes getItemOffsets return early with the rect
     * unchanged.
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
        // At density 2.0 this is 4px, and halfSpacing is 2px.
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, view.getResources().getDisplayMetrics());
        int halfSpacing = spacing / 2;
        int size = this.images.size();
        int position = recyclerView.getChildAdapterPosition(view);
        int spanCount = getSpanCount(view, recyclerView);
        int column = position % spanCount;
        // Below 1 there is no grid, so the rect is left as the caller passed it.
        if (spanCount < 1) {
            return;
        }
        rect.top = halfSpacing;
        rect.bottom = halfSpacing;
        rect.left = halfSpacing;
        rect.right = halfSpacing;
        if (isFirstRow(position, spanCount)) {
            // At density 2.0 the first row gets 4px on top. Two neighbouring rows give 2px each,
            // so the gap between rows is also 4px and every horizontal gap looks the same.
            rect.top = spacing;
        }
        if (isFirstColumn(column, spanCount)) {
            rect.left = halfSpacing;
        }
        if (isLastColumn(column, spanCount)) {
            rect.right = halfSpacing;
        }
        if (isInLastRow(position, size, spanCount)) {
            // With 5 images and 2 spans, position 4 gets the full gap below it, while positions 2
            // and 3 keep half.
            rect.bottom = spacing;
        }
    }

    protected boolean isFirstColumn(int column, int spanCount) {
        return column == 0;
    }

    /**
     * With 5 images and 2 spans, ((5 - 1) / 2) * 2 = 4, so only position 4 gets the full bottom gap.
     */
    protected boolean isInLastRow(int position, int itemCount, int spanCount) {
        return position >= ((itemCount - 1) / spanCount) * spanCount;
    }

    protected boolean isLastColumn(int column, int spanCount) {
        return column == spanCount - 1;
    }

    /**
     * Positions 0 up to spanCount - 1 make up the first row.
     */
    protected boolean isFirstRow(int position, int spanCount) {
        return position < spanCount;
    }
}
