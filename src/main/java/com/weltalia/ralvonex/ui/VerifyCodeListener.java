/*
 * Fills the verifying fragment's code field with the digits extracted from a received message
 * body, then stops the fragment's countdown timer.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.sms.SmsObserverCallback;

class VerifyCodeListener implements SmsObserverCallback {

    final UserManVerifyingActivity$UserManVerifyingFrg fragment;

    VerifyCodeListener(UserManVerifyingActivity$UserManVerifyingFrg frg) {
        this.fragment = frg;
    }

    @Override
    public void onBodyReceived(final String body) {
        String verify = fragment.extractDigits(body);
        fragment.verifyNumEt.setText(verify);
        fragment.countDownTimer.cancel();
    }

}
