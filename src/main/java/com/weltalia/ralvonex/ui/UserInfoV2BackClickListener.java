/*
 * Finishes the activity that hosts the second-version user info fragment when the back view is
 * clicked.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class UserInfoV2BackClickListener implements View.OnClickListener {

    final UserManUserInfoV2Activity$UserManUserInfoFrg fragment;

    UserInfoV2BackClickListener(UserManUserInfoV2Activity$UserManUserInfoFrg frg) {
        this.fragment = frg;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }

}
