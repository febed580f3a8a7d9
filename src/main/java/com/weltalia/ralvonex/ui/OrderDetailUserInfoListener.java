/*
 * Click listener that opens UserDetailActivity with the fragment's publisher as the user_info
 * extra.
 */
package com.weltalia.ralvonex.ui;

import android.content.Intent;
import android.view.View;

class OrderDetailUserInfoListener implements View.OnClickListener {

    final OrderDetailActivity$OrderDetailFrg fragment;

    OrderDetailUserInfoListener(OrderDetailActivity$OrderDetailFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), UserDetailActivity.class);
        // publisher is read at click time, so the detail screen gets whatever value the fragment
        // holds at that moment.
        intent.putExtra("user_info", fragment.publisher);
        fragment.getActivity().startActivity(intent);
    }
}
