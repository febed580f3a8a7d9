/*
 * Dialog button handler whose click does nothing, so pressing the button only closes the
 * AlertDialog through its standard dismissal.
 */
package com.weltalia.ralvonex.ui;

import android.content.DialogInterface;

class SettingNoopDialogListener implements DialogInterface.OnClickListener {

    private final SettingFragment fragment;

    SettingNoopDialogListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
