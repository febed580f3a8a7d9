/*
 * WebChromeClient that mirrors page-load progress into the fragment's progress bar, showing the
 * bar while loading and hiding it at 100.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class RegisterProtocalChromeClient extends WebChromeClient {

    private final RegisterProtocalActivity$RegisterProtocalFragment fragment;

    RegisterProtocalChromeClient(RegisterProtocalActivity$RegisterProtocalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress < 100
                && fragment.progress.getVisibility() == View.GONE) {
            fragment.progress.setVisibility(View.VISIBLE);
        }

        fragment.progress.setProgress(newProgress);

        // This check runs after setProgress, so the bar is filled before it hides; a later load
        // reporting below 100 makes it visible again through the first check.
        if (newProgress == 100) {
            fragment.progress.setVisibility(View.GONE);
        }
    }
}
