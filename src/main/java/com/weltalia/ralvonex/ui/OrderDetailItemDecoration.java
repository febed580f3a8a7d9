/*
 * Gives items in the order-detail grid even gaps of half of 6dp. Each item's row and column come
 * from its adapter position and the layout manager's span count. The top row loses its top gap,
 * and the last row, judged from the fragment's productions list, loses its bottom gap. Layout
 * managers other than grid or staggered grid give a span count of -1, and such items return before
 * any offset is set.
 */
package com.weltalia.ralvonex.ui;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.View;

import com.weltalia.ralvonex.ui.OrderDetailActivity$OrderDetailFrg;

final class OrderDetailItemDecoration extends RecyclerView.ItemDecoration {

	final OrderDetailActivity$OrderDetailFrg fragment;
		OrderDetailItemDecoration(OrderDetailActivity$OrderDetailFrg frg){
			this.fragment = frg;
		}

	    /**
	     * Returns the spanCount sourced from the supported LayoutManagers, or -1
	     * for any other LayoutManager.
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
	        int spacing = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, view.getResources().getDisplayMetrics());
	        // Example: at density 2, 6dp is 12px, and halving gives 6px on each side, so
	        // neighbouring items sit 12px apart.
	        spacing /= 2;
	        
	        // Row math uses the fragment's productions size, not the RecyclerView state.
	        int itemCount = fragment.productions.size();

	        // childCount holds this item's adapter position.
	        int childCount = parent.getChildAdapterPosition(view);
	        int spanCount = getSpanCount(view, parent);

	        int column = childCount % spanCount;

	        if (spanCount < 1) return;

	        outRect.top = spacing;
	        outRect.bottom = spacing;
	        outRect.left = spacing;
	        outRect.right = spacing;

	        /* Adjust the offsets at the edges of the grid */
	        if (isFirstRow(childCount, spanCount)) {
	            outRect.top = 0;
	        }
	        // The first and last columns keep the same half gap as inner ones, so outer edges
	        // match the inner spacing.
	        if (isFirstColumn(column, spanCount)) {
	            outRect.left = spacing;
	        }
	        if (isLastColumn(column, spanCount)) {
	            outRect.right = spacing;
	        }

	        // Example with 7 items and 3 spans: ((7-1)/3)*3 = 6, so a childCount of 6 or more gets no
	        // bottom gap.
	        if (isLastRow(childCount, itemCount, spanCount)) {
	            outRect.bottom = 0;
	        }
	    }

	    protected boolean isFirstColumn(int column, int spanCount) { return column == 0; }

	    /**
	     * Example with 3 spans: positions 0, 1 and 2 make up the first row.
	     */
	    protected boolean isFirstRow(int childCount, int spanCount) { return childCount < spanCount;	    }

	    protected boolean isLastColumn(int column, int spanCount) { return column == spanCount - 1; }

	    protected boolean isLastRow(int childCount, int itemCount, int spanCount) {
	        return childCount >= ((itemCount - 1) / spanCount) * spanCount;
	    }
	}
