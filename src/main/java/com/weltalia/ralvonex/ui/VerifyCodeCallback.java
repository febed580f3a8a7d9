/*
 * When an SMS arrives, marks the verifying fragment's observer as registered, puts the digits
 * pulled from the text into the code field and stops the fragment's countdown timer.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.sms.SmsReceiverCallback;

class VerifyCodeCallback implements SmsReceiverCallback {

    final UserManVerifyingActivity$UserManVerifyingFrg fragment;

    VerifyCodeCallback(UserManVerifyingActivity$UserManVerifyingFrg frg) {
        this.fragment = frg;
    }

    @Override
    public void onSmsReceived(final String phoneNum) {
        fragment.observerRegistered = true;
        String verify = fragment.extractDigits(phoneNum);
        fragment.verifyNumEt.setText(verify);
        fragment.countDownTimer.cancel();
    }

}
