/*
 * Hides the product fragment's progress bar on any message it receives. The message's contents are
 * ignored, and the handler runs on the looper of the thread that created it.
 */
package com.weltalia.ralvonex.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ProductProgressHandler extends Handler {

	final ProductFragment	fragment;

	ProductProgressHandler(ProductFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		fragment.progressBar.setVisibility(View.GONE);
	}

}
