/*
 * Click handler that finishes the activity hosting UserDetailFragment, whatever view was tapped;
 * the fragment must still be attached.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class UserDetailFinishListener implements View.OnClickListener {

    private final UserDetailActivity$UserDetailFragment fragment;

    UserDetailFinishListener(UserDetailActivity$UserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
