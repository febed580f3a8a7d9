/*
 * Multi-choice dialog handler that copies the latest checked state into the fragment's initialized
 * flag, whichever item index was toggled. The value stays in memory until
 * SettingPushToggleListener stores it.
 */
package com.weltalia.ralvonex.ui;

import android.content.DialogInterface;

class SettingMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    private final SettingFragment fragment;

    SettingMultiChoiceListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        if (isChecked) {
            fragment.initialized = true;
        } else {
            fragment.initialized = false;
        }
    }
}
