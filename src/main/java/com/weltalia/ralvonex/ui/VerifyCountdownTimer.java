/*
 * Drives the verifying fragment's countdown. Each tick passes the remaining milliseconds to
 * showCountDown, and on expiry setLocationOption runs.
 */
package com.weltalia.ralvonex.ui;

import android.os.CountDownTimer;

class VerifyCountdownTimer extends CountDownTimer {

    final UserManVerifyingActivity$UserManVerifyingFrg fragment;

    VerifyCountdownTimer(UserManVerifyingActivity$UserManVerifyingFrg frg,
                         long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = frg;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The interval given to the constructor sets how often this runs.
        fragment.showCountDown(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        fragment.setLocationOption();
    }

}
