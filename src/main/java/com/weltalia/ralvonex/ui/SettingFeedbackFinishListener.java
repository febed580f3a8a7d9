/*
 * Click handler that finishes the activity hosting the SettingFeedback fragment, whatever view was
 * tapped; the fragment must still be attached.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class SettingFeedbackFinishListener implements View.OnClickListener {

    private final SettingFeedbackActivity$SettingFeedbackFragment fragment;

    SettingFeedbackFinishListener(SettingFeedbackActivity$SettingFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
