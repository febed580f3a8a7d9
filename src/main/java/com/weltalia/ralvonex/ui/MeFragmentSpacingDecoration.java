/*
 * RecyclerView item decoration for the fragment's list, built with vertical and horizontal spacing
 * values; each item's offsets come from the base ItemDecoration.
 */
package com.weltalia.ralvonex.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class MeFragmentSpacingDecoration extends RecyclerView.ItemDecoration {

    final MeFragment fragment;
    private int verticalSpacing;
    private int horizontalSpacing;

    public MeFragmentSpacingDecoration(MeFragment fragment, int verticalSpacing, int horizontalSpacing) {
        this.fragment = fragment;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base implementation sets all four offsets to zero, so items are laid out with no
        // extra gap.
        super.getItemOffsets(outRect, view, parent, state);
    }
}
