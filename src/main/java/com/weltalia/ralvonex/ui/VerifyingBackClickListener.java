/*
 * Finishes the activity that hosts the verifying fragment when the back view is clicked.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class VerifyingBackClickListener implements View.OnClickListener {

    final UserManVerifyingActivity$UserManVerifyingFrg fragment;

    VerifyingBackClickListener(UserManVerifyingActivity$UserManVerifyingFrg frg) {
        this.fragment = frg;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }

}
