package com.weltalia.ralvonex.adapter;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.View;

import com.weltalia.ralvonex.model.ActivityModelImg;

import java.util.ArrayList;

/**
 * Offsets cells by half of 2dp inside the grid but by the full 2dp on the outer top and bottom
 * edges. Row counting uses the images list given to the constructor.
 */
final class ModelImageItemDecoration extends RecyclerView.ItemDecoration {
    final ModelListAdapter$ViewHolder holder;
    private ArrayList<ActivityModelImg> images;

    public ModelImageItemDecoration(ModelListAdapter$ViewHolder viewHolder, ArrayList arrayList) {
        this.holder = viewHolder;
        this.images = arrayList;
    }

    /**
     * Returns -1 for layout managers that are not grid-based, so getItemOffsets applies no
     * offsets.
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
        // Unit 1 is dp. At density 2.0 this is 4px, and i2 is 2px.
        int applyDimension = (int) TypedValue.applyDimension(1, 2.0f, view.getResources().getDisplayMetrics());
        int i2 = applyDimension / 2;
        int size = this.images.size();
        int c = recyclerView.getChildAdapterPosition(view);
        int spanCount = getSpanCount(view, recyclerView);
        int i3 = c % spanCount;
        if (spanCount < 1) {
            return;
        }
        rect.top = i2;
        rect.bottom = i2;
        rect.left = i2;
        rect.right = i2;
        // The first row gets the full 2dp above it, unlike the zero used by the other item
        // decorations.
        if (isFirstRow(c, spanCount)) {
            rect.top = applyDimension;
        }
        if (isFirstColumn(i3, spanCount)) {
            rect.left = i2;
        }
        if (isLastColumn(i3, spanCount)) {
            rect.right = i2;
        }
        if (isInLastRow(c, size, spanCount)) {
            rect.bottom = applyDimension;
        }
    }

    protected boolean isFirstColumn(int i, int i2) {
        return i == 0;
    }

    /**
     * With 5 images and 2 spans, ((5 - 1) / 2) * 2 = 4, so only position 4 gets the full bottom gap.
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
