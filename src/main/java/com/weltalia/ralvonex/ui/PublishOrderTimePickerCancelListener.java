/*
 * Cancel button handler for the order time picker that takes no action and leaves the picker's
 * timeHandled flag as it is.
 */
package com.weltalia.ralvonex.ui;

import android.content.DialogInterface;

class PublishOrderTimePickerCancelListener implements DialogInterface.OnClickListener
{
	final PublishOrderTimePickerFragment fragment;
	
	PublishOrderTimePickerCancelListener(PublishOrderTimePickerFragment fragment) {
		this.fragment = fragment;
	}
	

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
	}
}
