/*
 * Spaces the picked-picture grid. Every item gets half of 2dp on each side, so neighbours end up a
 * full 2dp apart, and the first and last rows get the full 2dp on their outer edge. The column
 * count comes from the layout manager. The item count comes from the fragment's selectedPaths,
 * which must match the adapter for the last row to be found.
 */
package com.weltalia.ralvonex.ui;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ItemDecoration;
import android.support.v7.widget.RecyclerView.LayoutManager;
import android.support.v7.widget.RecyclerView.State;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.View;

import com.weltalia.ralvonex.ui.PickPictureActivity$PickPictureFragment;

final class PickPictureItemDecoration extends ItemDecoration {

	final PickPictureActivity$PickPictureFragment	fragment;

	PickPictureItemDecoration(PickPictureActivity$PickPictureFragment fragment) {
		super();
		this.fragment = fragment;
	}

	/**
	 * Returns -1 for any layout manager other than the two grid kinds.
	 */
	protected int getSpanCount(View view, RecyclerView parent) {
		int result = -1;
		LayoutManager layoutManager = parent.getLayoutManager();
		if (layoutManager instanceof GridLayoutManager) {
			result = ((GridLayoutManager) layoutManager).getSpanCount();
		} else if (layoutManager instanceof StaggeredGridLayoutManager) {
			result = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
		}
		return result;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
		// At a density of 3, 2dp is 6px, so spacing is 3px and two adjacent items leave a 6px gap.
		int fullSpacing = (int) TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, view.getResources().getDisplayMetrics());
		int spacing = fullSpacing / 2;
		int itemCount = fragment.selectedPaths.size();

		int itemPosition = parent.getChildAdapterPosition(view);

		int spanCount = getSpanCount(view, parent);
		int column = itemPosition % spanCount;

		// With no grid layout manager the rect is left as passed in, so no offsets are added.
		if (spanCount < 1)
			return;

		outRect.top = spacing;
		outRect.bottom = spacing;
		outRect.left = spacing;
		outRect.right = spacing;

		// In 3 columns, positions 0 to 2 get a 6px top instead of 3px in the example above.
		if (isInFirstRow(itemPosition, spanCount)) {
			outRect.top = fullSpacing;
		}

		if (isFirstColumn(column, spanCount)) {
			outRect.left = spacing;
		}

		if (isLastColumn(column, spanCount)) {
			outRect.right = spacing;
		}

		if (isInLastRow(itemPosition, itemCount, spanCount)) {
			outRect.bottom = fullSpacing;
		}
	}

	protected boolean isFirstColumn(int column, int spanCount) {
		return column == 0;
	}

	/**
	 * True from position ((itemCount - 1) / spanCount) * spanCount on. For example, 10 items in 3
	 * columns give positions 9 and up, and 9 items positions 6 and up.
	 */
	protected boolean isInLastRow(int itemPosition, int itemCount, int spanCount) {
		int containedRowCount = (itemCount - 1) / spanCount;
		return itemPosition >= containedRowCount * spanCount;
	}

	protected boolean isLastColumn(int column, int spanCount) {
		return column == spanCount - 1;
	}

	protected boolean isInFirstRow(int itemPosition, int spanCount) {
		return itemPosition < spanCount;
	}

}
