/*
 * Finishes the activity that hosts the registration fragment when the back view is clicked.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class RegisterBackClickListener implements View.OnClickListener {

    final UserManRegisterActivity$UserManRegisterFrg fragment;

    RegisterBackClickListener(UserManRegisterActivity$UserManRegisterFrg frg) {
        this.fragment = frg;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }

}
