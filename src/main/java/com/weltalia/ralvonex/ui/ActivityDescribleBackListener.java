/*
 * Click listener that finishes the host activity of the given fragment, closing its screen.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class ActivityDescribleBackListener implements View.OnClickListener {

    final ActivityDescribleActivity$ActivityDescribleFragment fragment;

    ActivityDescribleBackListener(ActivityDescribleActivity$ActivityDescribleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment must be attached when the click arrives, because getActivity() returns null
        // otherwise.
        fragment.getActivity().finish();
    }
}
