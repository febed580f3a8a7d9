/*
 * Dialog button listener that opens the login screen, UserManLoginActivity, from the fragment's
 * host activity.
 */
package com.weltalia.ralvonex.ui;

import android.content.DialogInterface;
import android.content.Intent;

class MeFragmentLoginListener implements DialogInterface.OnClickListener {

    final MeFragment fragment;

    MeFragmentLoginListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any button bound to this listener starts login; the
        // fragment must still be attached.
        Intent intent = new Intent(fragment.getActivity(), UserManLoginActivity.class);
        fragment.getActivity().startActivity(intent);
    }
}
