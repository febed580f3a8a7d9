/*
 * Keeps every link navigation in the detail fragment's WebView inside that same WebView.
 */
package com.weltalia.ralvonex.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

// 打开WebView之后的UrlLoading事件处理类
class ActivityDetailWebViewClient extends WebViewClient
{

    private final ActivityDetailActivity$ActivityDetailFrg fragment;

    ActivityDetailWebViewClient(ActivityDetailActivity$ActivityDetailFrg fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Loads the link in this view and returns true, so the link is not passed to an outside
        // app.
        view.loadUrl(url);
        return true;
    }
}
