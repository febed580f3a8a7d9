/*
 * Insets every item by spacing on the left, right and bottom, and adds spacing on top only for
 * adapter position 0. This gives equal gaps between items and at both ends of the list.
 */
package com.weltalia.ralvonex.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class PiMyLikeItemDecoration extends RecyclerView.ItemDecoration {

    final PiMyLikeFragment fragment;
    private int spacing;
    private int gap;

    /**
     * Takes gap before spacing, the reverse of the manage-model decoration's order; only spacing
     * affects offsets.
     */
    public PiMyLikeItemDecoration(
    		PiMyLikeFragment frg, int gap, int spacing) {
    	this.fragment = frg;
        this.gap = gap;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;

        outRect.bottom = spacing;
    	
        int current_item = parent.getChildAdapterPosition(view);
        if(current_item == 0){
            outRect.top = spacing;
        }
    }
}
