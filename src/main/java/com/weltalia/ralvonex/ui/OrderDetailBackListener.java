/*
 * Click listener that finishes the activity hosting the order detail fragment; the fragment must
 * be attached when clicked.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class OrderDetailBackListener implements View.OnClickListener {

    final OrderDetailActivity$OrderDetailFrg fragment;

    OrderDetailBackListener(OrderDetailActivity$OrderDetailFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
