/*
 * Finishes the activity that hosts the user info fragment when the back view is clicked.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class UserInfoBackClickListener implements View.OnClickListener {

    final UserManUserInfoActivity$UserManUserInfoFrg fragment;

    UserInfoBackClickListener(UserManUserInfoActivity$UserManUserInfoFrg frg) {
        this.fragment = frg;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }

}
