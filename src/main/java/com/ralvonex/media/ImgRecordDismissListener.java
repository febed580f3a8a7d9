/*
 * Stops the owner's recorder and level thread whenever the dialog it is registered on is
 * dismissed.
 */
package com.ralvonex.media;

import android.content.DialogInterface;

class ImgRecordDismissListener implements DialogInterface.OnDismissListener {
	final RecordVoiceImgBtn owner;
	ImgRecordDismissListener(RecordVoiceImgBtn owner){
		this.owner = owner;
	}
	@Override
	public void onDismiss(DialogInterface dialog) {
		owner.stopMediaRecorder();
	}
}
