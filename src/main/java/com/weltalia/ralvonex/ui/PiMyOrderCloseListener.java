/*
 * Finishes the activity hosting the my-order fragment when the attached view is clicked.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class PiMyOrderCloseListener implements View.OnClickListener {

    final PiMyOrderFragment fragment;

    PiMyOrderCloseListener(PiMyOrderFragment frg) {
        this.fragment = frg;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
