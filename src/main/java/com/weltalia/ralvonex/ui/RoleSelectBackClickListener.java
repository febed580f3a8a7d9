/*
 * Finishes the activity that hosts the role selection fragment when the back view is clicked.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class RoleSelectBackClickListener implements View.OnClickListener {

    final UserManRegisterRoleSlctActivity$UserManRegisterRoleSlctFrg fragment;

    RoleSelectBackClickListener(UserManRegisterRoleSlctActivity$UserManRegisterRoleSlctFrg frg) {
        this.fragment = frg;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }

}
