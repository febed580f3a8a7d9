/*
 * Reacts to edits of the verification code field by keeping the cursor at the end and calling
 * setLocationOption on the fragment.
 */
package com.weltalia.ralvonex.ui;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

class VerifyCodeTextWatcher implements TextWatcher {

    final UserManVerifyingActivity$UserManVerifyingFrg fragment;

    VerifyCodeTextWatcher(UserManVerifyingActivity$UserManVerifyingFrg frg) {
        this.fragment = frg;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Keeps the cursor after the last character, including when the code is filled in by
        // setText.
        Selection.setSelection(editable, editable.length());
        String input = editable.toString();
        if (editable == null || "".equals(input.trim())) {
            fragment.setLocationOption();
        } else {
            // Only non-blank input stops the countdown, and the timer is checked for null first.
            // Blank and non-blank input both end in setLocationOption.
            if (fragment.countDownTimer != null) {
                fragment.countDownTimer.cancel();
            }
            fragment.setLocationOption();
        }
    }

}
