/*
 * Cancel button handler for the publish time picker that sets its timeHandled flag, so any later
 * onTimeSet call does nothing.
 */
package com.weltalia.ralvonex.ui;

import android.content.DialogInterface;

class PublishTimePickerCancelListener implements DialogInterface.OnClickListener
{
	final PublishTimePickerFragment fragment;
	
	PublishTimePickerCancelListener(PublishTimePickerFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.timeHandled = true;
	}
}
