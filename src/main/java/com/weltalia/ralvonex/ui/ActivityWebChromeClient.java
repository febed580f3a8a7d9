/*
 * Holds the activity detail fragment for use as a WebView's chrome client, but its progress
 * handler is empty, so loading progress is not shown.
 */
package com.weltalia.ralvonex.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ActivityWebChromeClient extends WebChromeClient {

    final ActivityDetailActivity$ActivityDetailFrg fragment;

    ActivityWebChromeClient(ActivityDetailActivity$ActivityDetailFrg frg) {
        this.fragment = frg;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
    }

}
