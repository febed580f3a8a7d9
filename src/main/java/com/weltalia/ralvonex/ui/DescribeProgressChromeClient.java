/*
 * Mirrors a web page's load progress in the fragment's descPb bar. Below 100, the bar is made
 * visible if it was gone. Every value is shown on the bar, and at 100 the bar is hidden again.
 */
package com.weltalia.ralvonex.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.weltalia.ralvonex.ui.ActivityDescribleActivity$ActivityDescribleFragment;

class DescribeProgressChromeClient extends WebChromeClient {

	final ActivityDescribleActivity$ActivityDescribleFragment fragment;
	DescribeProgressChromeClient(
			ActivityDescribleActivity$ActivityDescribleFragment frg){
		this.fragment = frg;
	}

	 @Override
	 public void onProgressChanged(WebView view, int newProgress) {
	    if (newProgress < 100 && fragment.descPb.getVisibility() == ProgressBar.GONE) {
			fragment.descPb.setVisibility(ProgressBar.VISIBLE);
        }
        fragment.descPb.setProgress(newProgress);
        if (newProgress == 100) {
        	fragment.descPb.setVisibility(ProgressBar.GONE);
		}
	 }
}
