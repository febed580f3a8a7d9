/*
 * Click handler that closes the real-time send screen by finishing the activity hosting its
 * fragment.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class PublishRealTimeSendCloseListener implements View.OnClickListener
{
	final PublishRealTimeSendActivity$PublishRealTimeSendFragment fragment;
	
	PublishRealTimeSendCloseListener(PublishRealTimeSendActivity$PublishRealTimeSendFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View arg0) {
		fragment.getActivity().finish();		
	}
}
