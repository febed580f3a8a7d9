/*
 * Click handler that closes the other-requirements publishing screen by finishing the activity
 * hosting its fragment.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class PublishOtherReqCloseListener implements View.OnClickListener {

	final PublishOtherReqActivity.PublishOtherReqFragment fragment;

	PublishOtherReqCloseListener(PublishOtherReqActivity.PublishOtherReqFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		fragment.getActivity().finish();	
	}
}
