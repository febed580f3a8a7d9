/*
 * Cancel button handler for the publish date picker that sets the picker's dateHandled flag, so
 * any later onDateSet call on it does nothing.
 */
package com.weltalia.ralvonex.ui;

import android.content.DialogInterface;

class PublishDatePickerCancelListener implements DialogInterface.OnClickListener 
{
	final PublishDatePickerFragment fragment;
	
	PublishDatePickerCancelListener(PublishDatePickerFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		fragment.dateHandled = true;
	}
}
