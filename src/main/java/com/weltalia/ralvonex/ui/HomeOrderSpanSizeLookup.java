/*
 * Tells the grid how many spans each position takes, based on the order adapter's view type. Type
 * 0 takes two spans, type 1 takes one, and any other type gets -1.
 */
package com.weltalia.ralvonex.ui;

import android.support.v7.widget.GridLayoutManager;

class HomeOrderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        final HomeOrderFragment fragment;

        HomeOrderSpanSizeLookup(HomeOrderFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public int getSpanSize(int position) {
            int spanSize = -1;
            switch (fragment.orderAdapter.getItemViewType(position)) {
                case 0:
                    spanSize = 2;
                    break;
                case 1:
                    spanSize = 1;
                    break;
            }
            return spanSize;
        }
    }
