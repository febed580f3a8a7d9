/*
 * Draws the theme's listDivider drawable as a horizontal line under each visible row of a
 * RecyclerView, spanning the width between the parent's left and right padding. The drawable is
 * read once in the constructor, and onDraw runs before the rows are drawn.
 */
package com.weltalia.ralvonex.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class MessageFragment$DivideItemDecoration extends RecyclerView.ItemDecoration {
	private static final int[] DIVIDER_ATTRS = new int[] {android.R.attr.listDivider};

	private Drawable divider;

	public MessageFragment$DivideItemDecoration(Context context) {
		TypedArray array = context.obtainStyledAttributes(DIVIDER_ATTRS);
		divider = array.getDrawable(0);
		// The TypedArray must be recycled after use, so the drawable is taken out of it first.
		array.recycle();
	}

	@Override
	public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		int left = parent.getPaddingLeft();
		int right = parent.getWidth() - parent.getPaddingRight();

		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);

			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

			// Example: a child with bottom 120, bottomMargin 4 and a 2-pixel divider gets bounds
			// from top 124 to bottom 126.
			int top = child.getBottom() + params.bottomMargin;
			int bottom = top + divider.getIntrinsicHeight();

			divider.setBounds(left, top, right, bottom);
			divider.draw(canvas);
		}
	}
}
