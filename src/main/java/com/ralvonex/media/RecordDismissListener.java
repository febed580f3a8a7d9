/*
 * Calls the owner's stopMediaRecorder whenever the dialog it is attached to is dismissed.
 */
package com.ralvonex.media;

import android.content.DialogInterface;

class RecordDismissListener implements DialogInterface.OnDismissListener {
	final RecordVoiceBtn owner;
	RecordDismissListener(RecordVoiceBtn owner){
		this.owner = owner;
	}
	@Override
	public void onDismiss(DialogInterface dialog) {
		owner.stopMediaRecorder();
	}
}
