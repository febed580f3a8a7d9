/*
 * Draws a horizontal divider under each attached row of a RecyclerView. The drawable comes from
 * the theme's listDivider attribute, is read once at construction and is reused for every row on
 * each draw.
 */
package com.weltalia.ralvonex.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class HomeNearbyFragment$DivideItemDecoration extends RecyclerView.ItemDecoration {

        private static final int[] ATTRS = new int[] {
                android.R.attr.listDivider
        };

        private Drawable divider;

        public HomeNearbyFragment$DivideItemDecoration(Context context) {
            // obtainStyledAttributes resolves ATTRS against the context's theme, so index 0 is
            // listDivider. recycle frees the TypedArray once the drawable has been taken.
            final TypedArray a = context.obtainStyledAttributes(ATTRS);
            divider = a.getDrawable(0);
            a.recycle();
        }

        // Draws the divider below each child, honouring its bottom margin
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // All rows share the same horizontal bounds, inset by the parent's padding. For
            // example, a list 1080 wide with 16 padding on each side draws from 16 to 1064.
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();

            // Only children currently attached to the RecyclerView get a divider, not every
            // adapter item.
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        child.getLayoutParams();
                // Example: a child ending at 200 with bottomMargin 4 and a divider of intrinsic
                // height 2 gets top 204 and bottom 206.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }

    }
