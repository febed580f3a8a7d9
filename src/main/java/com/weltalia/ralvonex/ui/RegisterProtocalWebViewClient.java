/*
 * WebViewClient that keeps every link the fragment's WebView follows inside that WebView.
 */
package com.weltalia.ralvonex.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class RegisterProtocalWebViewClient extends WebViewClient {

    private final RegisterProtocalActivity$RegisterProtocalFragment fragment;

    RegisterProtocalWebViewClient(RegisterProtocalActivity$RegisterProtocalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Load every link inside this WebView
        view.loadUrl(url);
        // Returning true tells the WebView the app has handled the URL, so it does not hand it to
        // another app; the loadUrl call above performs the navigation.
        return true;
    }
}
