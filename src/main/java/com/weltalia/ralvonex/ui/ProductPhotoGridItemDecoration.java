/*
 * Spaces items of the product photo grid using 2dp. Inner edges get half of it, while the first
 * row gets the full amount on top and the last row, judged from the fragment's products list, gets
 * it at the bottom. Row and column come from the adapter position and the grid's span count. For
 * layout managers that aren't grid-based the span count is -1, and no offsets are set.
 */
package com.weltalia.ralvonex.ui;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.View;

import com.weltalia.ralvonex.ui.PersonProductGridActivity.ProductPhotoGridFrg;

final class ProductPhotoGridItemDecoration extends RecyclerView.ItemDecoration {

	final ProductPhotoGridFrg fragment;
		ProductPhotoGridItemDecoration(ProductPhotoGridFrg frg){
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
	        int spacing = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, view.getResources().getDisplayMetrics());
	        // Example: at density 1.5, 2dp is 3px and halfSpacing is 1px by integer division, so
	        // neighbours sit 2px apart while the outer rows get 3px.
	        int halfSpacing = spacing / 2;
	        
	        int itemCount = fragment.products.size();

	        int childCount = parent.getChildAdapterPosition(view);
	        int spanCount = getSpanCount(view, parent);

	        int column = childCount % spanCount;

	        if (spanCount < 1) return;

	        outRect.top = halfSpacing;
	        outRect.bottom = halfSpacing;
	        outRect.left = halfSpacing;
	        outRect.right = halfSpacing;

	        /* Adjust the offsets at the edges of the grid */
	        if (isFirstRow(childCount, spanCount)) {
	            outRect.top = spacing;
	        }
	        // The edge columns keep halfSpacing, the same as inner columns.
	        if (isFirstColumn(column, spanCount)) {
	            outRect.left = halfSpacing;
	        }
	        if (isLastColumn(column, spanCount)) {
	            outRect.right = halfSpacing;
	        }

	        if (isLastRow(childCount, itemCount, spanCount)) {
	            outRect.bottom = spacing;
	        }
	    }

	    protected boolean isFirstColumn(int column, int spanCount) { return column == 0; }

	    protected boolean isFirstRow(int childCount, int spanCount) { return childCount < spanCount;	    }

	    protected boolean isLastColumn(int column, int spanCount) { return column == spanCount - 1; }

	    protected boolean isLastRow(int childCount, int itemCount, int spanCount) {
	        // With 7 items and 3 spans, (7/3)*3 = 6, so only position 6 gets the full bottom gap.
	        return childCount >= (itemCount / spanCount) * spanCount;
	    }
	}
