package com.weltalia.ralvonex.ui;

import android.content.DialogInterface;

/**
 * Cancel button handler for the order date picker that sets its dateHandled flag, so a later
 * onDateSet call does nothing.
 */
class PublishOrderDatePickerCancelListener implements DialogInterface.OnClickListener 
{
	final PublishOrderDatePickerFragment fragment;
	
	PublishOrderDatePickerCancelListener(PublishOrderDatePickerFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		fragment.dateHandled = true;
	}
}
