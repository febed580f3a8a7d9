/*
 * WebViewClient that keeps every link in the feedback WebView inside that WebView.
 */
package com.weltalia.ralvonex.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class SettingFeedbackWebViewClient extends WebViewClient {

    private final SettingFeedbackActivity$SettingFeedbackFragment fragment;

    SettingFeedbackWebViewClient(SettingFeedbackActivity$SettingFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Load every link inside this WebView
        view.loadUrl(url);
        // Returning true marks the URL as handled by the app, so it is not handed to another app;
        // the loadUrl above navigates.
        return true;
    }
}
