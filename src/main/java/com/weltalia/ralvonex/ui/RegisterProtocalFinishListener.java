/*
 * Click handler that finishes the activity hosting the RegisterProtocal fragment, whatever view
 * was tapped; the fragment must still be attached.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class RegisterProtocalFinishListener implements View.OnClickListener {

    private final RegisterProtocalActivity$RegisterProtocalFragment fragment;

    RegisterProtocalFinishListener(RegisterProtocalActivity$RegisterProtocalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
