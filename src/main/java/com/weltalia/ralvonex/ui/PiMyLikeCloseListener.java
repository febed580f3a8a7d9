/*
 * Finishes the activity hosting the my-like fragment when the attached view is clicked.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class PiMyLikeCloseListener implements View.OnClickListener {

    final PiMyLikeFragment fragment;

    PiMyLikeCloseListener(PiMyLikeFragment frg) {
        this.fragment = frg;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
