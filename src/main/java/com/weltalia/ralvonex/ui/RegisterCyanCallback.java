/*
 * Receives the result of a Cyan SDK call for the registration fragment. Both success and error are
 * ignored, so neither one changes the screen.
 */
package com.weltalia.ralvonex.ui;

import com.sohu.cyan.android.sdk.api.CallBack;
import com.sohu.cyan.android.sdk.exception.CyanException;

class RegisterCyanCallback implements CallBack {

    final UserManRegisterActivity$UserManRegisterFrg fragment;

    RegisterCyanCallback(UserManRegisterActivity$UserManRegisterFrg frg) {
        this.fragment = frg;
    }

    @Override
    public void error(CyanException e) {

    }

    @Override
    public void success() {

    }

}
