/*
 * Click handler that finishes the activity hosting the fragment, whatever view was tapped; the
 * fragment must still be attached for getActivity() to return it.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class RecCameramanFinishListener implements View.OnClickListener {

    private final RecCameramanActivity$RecCameramanFragment fragment;

    RecCameramanFinishListener(RecCameramanActivity$RecCameramanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
