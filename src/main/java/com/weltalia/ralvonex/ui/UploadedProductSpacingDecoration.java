/*
 * RecyclerView decoration that pads every item on the left, right and bottom, and gives only
 * adapter position 0 top spacing, so vertical gaps are never doubled.
 */
package com.weltalia.ralvonex.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class UploadedProductSpacingDecoration extends RecyclerView.ItemDecoration {

    private final UploadedProductActivity.UploadedProductFrg fragment;

    private int horizontalSpacing;
    private int verticalSpacing;

    /**
     * The spacing arguments come vertical first, then horizontal.
     */
    public UploadedProductSpacingDecoration(UploadedProductActivity.UploadedProductFrg fragment,
                                            int vS, int hS) {
        this.fragment = fragment;
        this.verticalSpacing = vS;
        this.horizontalSpacing = hS;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = horizontalSpacing;
        outRect.right = horizontalSpacing;
        outRect.bottom = verticalSpacing;

        // Example with vS 8: item 0 gets 8 above and 8 below, and item 1 gets 0 above and 8 below,
        // so every gap between items is 8.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = verticalSpacing;
        }
    }
}
