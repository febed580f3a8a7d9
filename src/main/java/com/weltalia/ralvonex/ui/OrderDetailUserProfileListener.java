/*
 * Click listener on the profile view that starts UserDetailActivity and passes the fragment's
 * publisher under the user_info key.
 */
package com.weltalia.ralvonex.ui;

import android.content.Intent;
import android.view.View;

class OrderDetailUserProfileListener implements View.OnClickListener {

    final OrderDetailActivity$OrderDetailFrg fragment;

    OrderDetailUserProfileListener(OrderDetailActivity$OrderDetailFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent detailIntent = new Intent(fragment.getActivity(), UserDetailActivity.class);
        // The extra is taken from the fragment on each click, not captured in the constructor, so
        // later changes to publisher are seen.
        detailIntent.putExtra("user_info", fragment.publisher);
        fragment.getActivity().startActivity(detailIntent);
    }
}
