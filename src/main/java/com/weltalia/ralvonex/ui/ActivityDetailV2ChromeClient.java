/*
 * Chrome client attached to the version 2 detail fragment's WebView; its progress callback has an
 * empty body, so page loading progress updates nothing on screen.
 */
package com.weltalia.ralvonex.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ActivityDetailV2ChromeClient extends WebChromeClient
{
    private final ActivityDetailActivityV2$ActivityDetailFrg fragment;
    
    ActivityDetailV2ChromeClient(ActivityDetailActivityV2$ActivityDetailFrg fragment){
        this.fragment = fragment;
    }
    
    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
    }
}
