/*
 * Checks the login phone number when the keyboard's next action fires.
 */
package com.weltalia.ralvonex.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ralvonex.util.NetworkUtil;

class LoginPhoneEditorListener implements TextView.OnEditorActionListener {

    final UserManLoginActivity.UserManLoginFrg fragment;

    LoginPhoneEditorListener(UserManLoginActivity.UserManLoginFrg frg) {
        this.fragment = frg;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (!NetworkUtil.checkPhone(fragment.getActivity(), fragment.loginPhoneEt)) {
                // When the check fails, consuming the action keeps focus on the phone field. A
                // valid number returns false, so the default next step moves focus on.
                return true;
            }
        }
        return false;
    }

}
