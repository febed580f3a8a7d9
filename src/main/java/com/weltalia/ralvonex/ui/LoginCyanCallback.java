/*
 * Receives the result of a Cyan SDK call for the login fragment. Both success and error are
 * ignored, so neither one changes the screen.
 */
package com.weltalia.ralvonex.ui;

import com.sohu.cyan.android.sdk.api.CallBack;
import com.sohu.cyan.android.sdk.exception.CyanException;

class LoginCyanCallback implements CallBack {

    final UserManLoginActivity.UserManLoginFrg fragment;

    LoginCyanCallback(UserManLoginActivity.UserManLoginFrg frg) {
        this.fragment = frg;
    }

    @Override
    public void error(CyanException e) {

    }

    @Override
    public void success() {

    }

}
