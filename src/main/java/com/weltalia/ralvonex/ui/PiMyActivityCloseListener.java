/*
 * Finishes the activity hosting the my-activity fragment when the attached view is clicked.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class PiMyActivityCloseListener implements View.OnClickListener {

    final PiMyActivityFragment fragment;

    PiMyActivityCloseListener(PiMyActivityFragment frg) {
        this.fragment = frg;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
