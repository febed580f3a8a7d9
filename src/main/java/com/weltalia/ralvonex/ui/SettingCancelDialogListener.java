/*
 * Dialog button handler whose click does nothing, so pressing the button only closes the
 * AlertDialog through its standard dismissal.
 */
package com.weltalia.ralvonex.ui;

import android.content.DialogInterface;

class SettingCancelDialogListener implements DialogInterface.OnClickListener {

    private final SettingFragment fragment;

    SettingCancelDialogListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
