/*
 * Grid span lookup keyed on the adapter's view type: types 0, 2 and 100 take two spans, and type 1
 * takes one, so type-1 items share rows while the others occupy two spans each.
 */
package com.weltalia.ralvonex.ui;

import android.support.v7.widget.GridLayoutManager;

class UserDetailSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final UserDetailActivity$UserDetailFragment fragment;

    UserDetailSpanSizeLookup(UserDetailActivity$UserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        int spanSize = -1;
        switch (fragment.adapter.getItemViewType(position)) {
            case 0:
                // fall-through
            case 2:
                // fall-through
            case 100:
                spanSize = 2;
                break;
            case 1:
                spanSize = 1;
                break;
            default:
                break;
        }
        // Any view type other than 0, 1, 2 or 100 falls through to default and returns the initial
        // -1.
        return spanSize;
    }
}
