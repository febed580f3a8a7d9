/*
 * Gives every item in the product grid an even inset of half of 2dp on all four sides. Adjacent
 * items therefore sit a full 2dp apart, and the outer edges get half that. The inset is applied
 * only when the layout manager is a GridLayoutManager or StaggeredGridLayoutManager.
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

final class ProductItemDecoration extends ItemDecoration {

	final ProductFragment	fragment;

	ProductItemDecoration(ProductFragment fragment) {
		super();
		this.fragment = fragment;
	}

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
		// The base call zeroes the rect first, so items outside a grid layout get no offsets.
		super.getItemOffsets(outRect, view, parent, state);
		int spacing = (int) TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, view.getResources().getDisplayMetrics());
		// At a density of 2, 2dp is 4px and each side gets 2px.
		spacing = spacing / 2;
		int itemCount = fragment.dataList.size();

		int itemPosition = parent.getChildAdapterPosition(view);

		int spanCount = getSpanCount(view, parent);
		int column = itemPosition % spanCount;

		if (spanCount < 1)
			return;

		outRect.top = spacing;
		outRect.bottom = spacing;
		outRect.left = spacing;
		outRect.right = spacing;
	}

}
