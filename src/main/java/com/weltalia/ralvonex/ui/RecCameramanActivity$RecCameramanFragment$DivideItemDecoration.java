/*
 * Draws a horizontal divider under each visible RecyclerView row, using the theme's listDivider
 * drawable. The constructor reads the drawable once, and onDraw reuses that one drawable for every
 * child, moving its bounds before each draw.
 */
package com.weltalia.ralvonex.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class RecCameramanActivity$RecCameramanFragment$DivideItemDecoration extends RecyclerView.ItemDecoration {

	    private static final int[] ATTRS = new int[] { android.R.attr.listDivider };

	    private Drawable divider;

	    public RecCameramanActivity$RecCameramanFragment$DivideItemDecoration(Context context) {
	        // obtainStyledAttributes resolves listDivider against this context's theme, and
	        // recycle hands the TypedArray back once the drawable has been taken out.
	        final TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
	        divider = typedArray.getDrawable(0);
	        typedArray.recycle();
	    }

	    @Override
	    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
	        // Every divider spans the parent's width inside its left and right padding, so only
	        // the vertical position changes per row.
	        int left = parent.getPaddingLeft();
	        int right = parent.getWidth() - parent.getPaddingRight();

	        int childCount = parent.getChildCount();
	        for (int i = 0; i < childCount; i++) {
	            View child = parent.getChildAt(i);

	            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
	                    .getLayoutParams();

	            // The divider sits right below the child's bottom margin
	            int top = child.getBottom() + params.bottomMargin;
	            // For example, a child bottom of 200 with bottomMargin 4 and a divider 2 pixels
	            // high gives bounds from top 204 to bottom 206.
	            int bottom = top + divider.getIntrinsicHeight();

	            divider.setBounds(left, top, right, bottom);
	            divider.draw(c);
	        }
	    }
}
