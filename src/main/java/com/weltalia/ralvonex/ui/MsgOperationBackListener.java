/*
 * Click listener that finishes the host activity of the operation fragment; the fragment has to be
 * attached at click time.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class MsgOperationBackListener implements View.OnClickListener {

    final MsgOperationFragment fragment;

    MsgOperationBackListener(MsgOperationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
