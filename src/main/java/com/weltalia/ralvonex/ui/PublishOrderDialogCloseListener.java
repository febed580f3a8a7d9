package com.weltalia.ralvonex.ui;

import android.content.DialogInterface;

class PublishOrderDialogCloseListener implements DialogInterface.OnClickListener 
{
	final PublishOrderFragment fragment;
	
	PublishOrderDialogCloseListener(PublishOrderFragment fragment) {
		this.fragment = fragment;
	}
	
	/**
	 * Dialog button that finishes the host activity rather than only dismissing the dialog; a user's
	 * open order goes on to the recommended cameramen.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.recommendCameramen();
		fragment.getActivity().finish();
	}
}
