/*
 * Click handler that finishes the activity hosting SettingFragment; the fragment must still be
 * attached.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class SettingFinishListener implements View.OnClickListener {

    private final SettingFragment fragment;

    SettingFinishListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
