/*
 * Click handler that closes the real-time publish screen by finishing the activity hosting its
 * fragment.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class PublishRealTimeCloseListener implements View.OnClickListener {
	final PublishRealTimeFragment fragment;

	PublishRealTimeCloseListener(PublishRealTimeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		fragment.getActivity().finish();
	}
}
