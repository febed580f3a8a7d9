/*
 * RecyclerView decoration that draws the theme's list divider under each visible child. The
 * divider spans the width inside the list's left and right padding. The constructor reads the
 * drawable once, from android.R.attr.listDivider.
 */
package com.weltalia.ralvonex.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class ActivityApplyListActivity$ActivityApplyFragment$DivideItemDecoration extends RecyclerView.ItemDecoration {
			private static final int[] ATTRS = new int[]{
	            android.R.attr.listDivider
	    	};

			private Drawable divider;


			public ActivityApplyListActivity$ActivityApplyFragment$DivideItemDecoration(Context context) {
	            // Index 0 matches the single entry in ATTRS. The TypedArray is recycled right
	            // after the read because it is a pooled object.
	            final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
	            divider = styledAttributes.getDrawable(0);
	            styledAttributes.recycle();
	        }

	        // Draws the divider below each child view
	        @Override
	        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
	            int left = parent.getPaddingLeft();
	            int right = parent.getWidth() - parent.getPaddingRight();

	            final int childCount = parent.getChildCount();
	            for (int i = 0; i < childCount; i++) {
	                final View child = parent.getChildAt(i);
	                RecyclerView.LayoutParams childParams = (RecyclerView.LayoutParams) child.getLayoutParams();
	                // The divider starts below the child's bottom margin. Example: a child with
	                // bottom 200 px, a 4 px bottom margin and a 2 px tall divider gets a divider
	                // from top 204 to bottom 206.
	                int top = child.getBottom() + childParams.bottomMargin;
	                int bottom = top + divider.getIntrinsicHeight();
	                divider.setBounds(left, top, right, bottom);
	                divider.draw(c);
	            }
	        }
		}
