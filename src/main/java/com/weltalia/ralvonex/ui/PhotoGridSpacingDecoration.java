/*
 * Adds spacing around each cell of the product photo grid RecyclerView. getItemOffsets asks
 * getSpanCount for the column count and takes the item's column from its adapter position. It then
 * gives every edge half of a 2dp spacing and widens the first row's top and the last row's bottom
 * to the full spacing, so neighbouring cells end up one full spacing apart. Layout managers other
 * than grid or staggered grid get no offsets.
 */
package com.weltalia.ralvonex.ui;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.View;

final class PhotoGridSpacingDecoration extends RecyclerView.ItemDecoration
{
	final ProductPhotoGridActivity$ProductPhotoGridFrg fragment;

	PhotoGridSpacingDecoration(ProductPhotoGridActivity$ProductPhotoGridFrg fragment) {
		this.fragment = fragment;
	}

	/**
	 * Returns -1 for any other layout manager, and getItemOffsets then leaves the offsets
	 * untouched.
	 */
	protected int getSpanCount(View view, RecyclerView parent) {
		// Column count
		int spanCount = -1;
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		if (layoutManager instanceof GridLayoutManager) {
			spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
		} else if (layoutManager instanceof StaggeredGridLayoutManager) {
			spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
		}
		return spanCount;
	}

	protected boolean isInFirstRow(int pos, int spanCount) {
		// Positions 0 to spanCount-1 form the first row, so with three columns that is 0, 1 and 2.
		return pos < spanCount;
	}

	protected boolean isFirstColumn(int col, int spanCount) {
		return  col == 0;
	}

	protected boolean isLastColumn(int col, int spanCount) {
		return col == spanCount - 1;
	}

	/**
	 * Rounds the last position down to a multiple of spanCount. For example, 7 items in 3 columns
	 * give 6, so position 6 counts as last row; 6 items give 3.
	 */
	protected boolean isInLastRow(int pos, int itemCount, int spanCount) {
		itemCount = (itemCount - 1) - (itemCount - 1) % spanCount;
		return pos >= itemCount;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// Converts 2dp to pixels for the screen density. At density 3.0 this is 6px, so each edge
		// gets 3px and two adjacent cells sit 6px apart.
		final int spacingInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0F, view.getResources().getDisplayMetrics());
		final int spacingInPixels2 = spacingInPixels / 2;
		// The last-row test uses the size of the fragment's images list rather than the adapter's
		// count.
		int count = fragment.images.size();
		int pos = parent.getChildAdapterPosition(view);
		int spanCount = getSpanCount(view, parent);
		// For example, position 7 with three columns is column 1.
		int col = pos % spanCount;
		if (spanCount < 1) {
			return;
		}
		outRect.top = spacingInPixels2;
		outRect.bottom = spacingInPixels2;
		outRect.left = spacingInPixels2;
		outRect.right = spacingInPixels2;
		if (isInFirstRow(pos, spanCount)) {
			outRect.top = spacingInPixels;
		}
		if (isFirstColumn(col, spanCount)) {
			outRect.left = spacingInPixels2;
		}
		if (isLastColumn(col, spanCount)) {
			outRect.right = spacingInPixels2;
		}
		if (isInLastRow(pos, count, spanCount)) {
			outRect.bottom = spacingInPixels;
		}
	}
}
