/*
 * Dialog button handler that resets the fragment's initialized flag to the stored
 * push-notification preference, or to true when nothing is stored. This drops any choice
 * SettingMultiChoiceListener made that was not yet saved.
 */
package com.weltalia.ralvonex.ui;

import android.content.DialogInterface;

import com.ralvonex.util.PreferenceUtil;

class SettingLocationSwitchListener implements DialogInterface.OnClickListener {

    private final SettingFragment fragment;

    SettingLocationSwitchListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.initialized = PreferenceUtil.getBoolean2(fragment.getActivity(),
                PreferenceUtil.PUSH_NOTIFICATION_KEY, true);
    }
}
