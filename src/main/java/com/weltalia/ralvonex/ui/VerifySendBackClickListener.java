/*
 * Finishes the activity that hosts the verify-send fragment when the back view is clicked.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class VerifySendBackClickListener implements View.OnClickListener {

    final UserManVerifySendActivity$UserManVerifySendFrg fragment;

    VerifySendBackClickListener(UserManVerifySendActivity$UserManVerifySendFrg frg) {
        this.fragment = frg;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }

}
