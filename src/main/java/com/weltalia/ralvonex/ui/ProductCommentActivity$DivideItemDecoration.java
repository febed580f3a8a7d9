/*
 * Draws, under each visible list row, a white backing rectangle and then the theme's list divider.
 * Rows get no extra offset space, so both are painted over whatever the row's own bounds and
 * margins already cover.
 */
package com.weltalia.ralvonex.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weltalia.ralvonex.R;

final class ProductCommentActivity$DivideItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Single-attribute array used to read the theme's list divider drawable.
         */
        private static final int[] ATTRS = new int[]{
                android.R.attr.listDivider
        };

        private Drawable divider;
        Context context;

        public ProductCommentActivity$DivideItemDecoration(final Context context) {
            this.context = context;
            // Reads the divider once per decoration and releases the styled attribute array
            // straight after.
            TypedArray a = context.obtainStyledAttributes(ATTRS);
            divider = a.getDrawable(0);
            a.recycle();
        }



        /**
         * Leaves outRect unchanged, so the divider takes no layout space of its own.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        }

        @Override
        public void onDraw(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // The divider starts just below the child's bottom margin and is as tall as the
                // drawable's intrinsic height.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();

                // white background behind each item, inset by the separator margin, then the divider below it
                final float height = context.getResources().getDimension(R.dimen.commentSeparaterMargin);
                final Drawable p = new ColorDrawable(context.getResources().getColor(android.R.color.white));
                // The index is the on-screen child position, not the adapter position. For
                // example, with a separator margin of 8 and a row spanning 100 to 300 with no
                // bottom margin, the second visible row (when more than two are shown) gets white
                // from 108 to 292. Every other row gets white from 100 to 292.
                if (childCount > 2 && i == 1) {
                    p.setBounds(left, (int) (child.getTop() + height), right, (int) (top - height));
                } else {
                    p.setBounds(left, child.getTop(), right, (int) (top - height));
                }
                p.draw(c);

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

        }

    }
