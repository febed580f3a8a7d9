/*
 * Adds the spacing passed to the constructor below every item; the top, left and right offsets are
 * left as RecyclerView passes them in.
 */
package com.weltalia.ralvonex.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weltalia.ralvonex.ui.PaManageModelActivity.PaManageModelFragment;

final class PaManageModelItemDecoration extends RecyclerView.ItemDecoration {

	final PaManageModelFragment fragment;
    private int spacing;
    private int gap;

    /**
     * spacing is used directly as a pixel offset, so callers convert from dp first.
     */
    public PaManageModelItemDecoration(
    		PaManageModelFragment frg, int spacing, int gap) {
    	this.fragment = frg;
        this.spacing = spacing;
        this.gap = gap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = spacing;
    }
}
