/*
 * Paints the theme's list divider under every visible row of a RecyclerView, spanning the list's
 * width inside its left and right padding.
 */
package com.weltalia.ralvonex.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class MsgOptUserListActivity$MsgOptUserList$DivideItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The only theme attribute read in the constructor, so index 0 of the resulting TypedArray is
     * the divider drawable.
     */
    private static final int[] ATTRS  = new int[]{android.R.attr.listDivider};

    private Drawable divider;

    public MsgOptUserListActivity$MsgOptUserList$DivideItemDecoration(Context context) {
        TypedArray ta = context.obtainStyledAttributes(ATTRS);
        divider = ta.getDrawable(0);
        // The TypedArray is handed back for reuse once the drawable has been read from it.
        ta.recycle();
    }

    // Draws the list divider below each child.
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++){
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts below the child's bottom margin; e.g. bottom 200, margin 8 and
            // intrinsic height 2 give bounds from 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
