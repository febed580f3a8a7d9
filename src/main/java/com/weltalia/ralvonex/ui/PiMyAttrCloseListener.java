/*
 * Finishes the activity hosting the my-attr fragment when the attached view is clicked.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class PiMyAttrCloseListener implements View.OnClickListener {

    final PiMyAttrFragment fragment;

    PiMyAttrCloseListener(PiMyAttrFragment frg) {
        this.fragment = frg;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
