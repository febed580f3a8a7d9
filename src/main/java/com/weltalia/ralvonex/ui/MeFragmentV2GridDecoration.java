/*
 * Grid item decoration that skips the header at adapter position 0 and spaces product cells with
 * half of a 6 dp gap on each side, widened to the full gap on the outer edges, so neighbouring
 * cells sit one full gap apart. The header, and every item while the fragment's noMoreData flag is
 * set, get the base zero offsets. The row and column tests below decide which sides border the
 * grid.
 */
package com.weltalia.ralvonex.ui;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.View;

final class MeFragmentV2GridDecoration extends RecyclerView.ItemDecoration {

    final MeFragmentV2 fragment;

    MeFragmentV2GridDecoration(MeFragmentV2 fragment) {
        this.fragment = fragment;
    }

    /**
     * Reads the span count from a GridLayoutManager or StaggeredGridLayoutManager, and returns -1
     * for any other layout manager, in which case getItemOffsets leaves the rect untouched.
     */
    protected int getSpanCount(View view, RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = -1;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);

        if (position == 0 || fragment.noMoreData) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        int defaultSpacing = 6;
        // At density 2.0, 6 dp gives spacing 12 and
        // halfSpacing 6.
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultSpacing, view.getResources().getDisplayMetrics());
        int halfSpacing = spacing / 2;

        // Counts the items, without the header.
        int childCount = fragment.productItems.size();
        int pos = parent.getChildAdapterPosition(view) - 1; // offset for the header at position 0
        int spanCount = getSpanCount(view, parent);
        // With spanCount 2, adapter position 4 gives pos 3 and column 1, which makes it the
        // right-hand cell of the second row.
        int column = pos % spanCount;

        if (spanCount < 1) {
            return;
        }

        // Worked example with spacing 12, spanCount 2 and 7 products: adapter position 1 (pos 0)
        // gets top 12, left 12, right 6, bottom 6. Adapter position 7 (pos 6) gets top 6, left 12,
        // right 6, and bottom 12 because it is in the last row.
        outRect.top = halfSpacing;
        outRect.bottom = halfSpacing;
        outRect.left = halfSpacing;
        outRect.right = halfSpacing;

        if (isFirstRow(pos, spanCount)) {
            outRect.top = spacing;
        }
        if (isFirstColumn(column, spanCount)) {
            outRect.left = spacing;
        }
        if (isLastColumn(column, spanCount)) {
            outRect.right = spacing;
        }
        if (isInLastRow(pos, childCount, spanCount)) {
            outRect.bottom = spacing;
        }
    }

    /**
     * Receives the column computed in getItemOffsets, not the list position.
     */
    protected boolean isFirstColumn(int pos, int spanCount) {
        return pos == 0;
    }

    protected boolean isInLastRow(int pos, int childCount, int spanCount) {
        // Rounds the last position down to the start of its row; with childCount 7 and spanCount 2
        // this gives 6, so pos 6 and above get full bottom spacing.
        int residue = (childCount - 1) / spanCount * spanCount;
        return pos >= residue;
    }

    protected boolean isLastColumn(int pos, int spanCount) {
        return pos == spanCount - 1;
    }

    protected boolean isFirstRow(int pos, int spanCount) {
        return pos < spanCount;
    }
}
