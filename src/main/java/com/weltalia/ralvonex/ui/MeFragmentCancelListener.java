/*
 * Dialog button listener whose click does no work; it only holds the fragment passed to it.
 */
package com.weltalia.ralvonex.ui;

import android.content.DialogInterface;

class MeFragmentCancelListener implements DialogInterface.OnClickListener {
    final MeFragment fragment;

    MeFragmentCancelListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
