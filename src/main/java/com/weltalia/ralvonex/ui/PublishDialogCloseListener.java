package com.weltalia.ralvonex.ui;

import android.content.DialogInterface;

/**
 * Dialog button handler that closes the publish screen by finishing the activity hosting the
 * publish-activity fragment.
 */
class PublishDialogCloseListener implements DialogInterface.OnClickListener
{
	final PublishActivityFragment fragment;
	
	PublishDialogCloseListener(PublishActivityFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		fragment.getActivity().finish();
	}
}
