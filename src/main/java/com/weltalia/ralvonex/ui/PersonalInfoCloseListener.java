/*
 * Finishes the activity hosting the personal-info fragment when the attached view is clicked.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class PersonalInfoCloseListener implements View.OnClickListener {

    final PersonalInfoFragment fragment;

    PersonalInfoCloseListener(PersonalInfoFragment frg) {
        this.fragment = frg;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
