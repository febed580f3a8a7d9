/*
 * Keeps link navigation inside the same WebView. Every requested URL is loaded into that view, and
 * returning true tells the WebView the load was already handled.
 */
package com.weltalia.ralvonex.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weltalia.ralvonex.ui.ActivityDescribleActivity$ActivityDescribleFragment;

class DescribeWebViewClient extends WebViewClient {
	final ActivityDescribleActivity$ActivityDescribleFragment	fragment;

	DescribeWebViewClient(ActivityDescribleActivity$ActivityDescribleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
