package com.weltalia.ralvonex.ui;

import android.view.View;

/**
 * Click handler that closes the order publishing screen by finishing the activity hosting the
 * order fragment.
 */
class PublishOrderCloseListener implements View.OnClickListener 
{
	final PublishOrderFragment fragment;
	
	PublishOrderCloseListener(PublishOrderFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View arg0) {
		fragment.getActivity().finish();
	}
}
