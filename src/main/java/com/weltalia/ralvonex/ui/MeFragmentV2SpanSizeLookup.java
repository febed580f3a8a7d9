/*
 * Maps each adapter view type to the number of grid spans its item occupies.
 */
package com.weltalia.ralvonex.ui;

import android.support.v7.widget.GridLayoutManager;

class MeFragmentV2SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final MeFragmentV2 fragment;

    MeFragmentV2SpanSizeLookup(MeFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // Types 0, 2 and 100 take two spans, which is a full row on a two-span grid. Type 1 takes
        // one span, so such items pair up side by side.
        switch (fragment.productAdapter.getItemViewType(position)) {
            case 0:
            case 2:
            case 100:
                return 2;
            case 1:
                return 1;
            default:
                return -1;
        }
    }
}
