/*
 * Item decoration for the activity list, built with vertical and horizontal spacing values; each
 * item's offsets come from the base ItemDecoration.
 */
package com.weltalia.ralvonex.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class MyActivityListSpacingDecoration extends RecyclerView.ItemDecoration {
    final MyActivityListFragment fragment;

    private int verticalSpacing;
    private int horizontalSpacing;

    public MyActivityListSpacingDecoration(MyActivityListFragment fragment, int verticalSpacing,
            int horizontalSpacing) {
        this.fragment = fragment;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call sets all four offsets to zero, so the list draws its items edge to edge.
        super.getItemOffsets(outRect, view, parent, state);
    }
}
