/*
 * Registered on the recorder after prepare. On any recorder error it only writes an info log line
 * and leaves the owner's state unchanged.
 */
package com.ralvonex.media;

import android.media.MediaRecorder;
import android.util.Log;

class ImgRecordErrorListener implements MediaRecorder.OnErrorListener {
	final RecordVoiceImgBtn owner;
	ImgRecordErrorListener(RecordVoiceImgBtn owner){
		this.owner = owner;
	}
	@Override
	public void onError(MediaRecorder mr, int what, int extra) {
		Log.i("RecordVoiceController","recorder prepare failed!");
	}

}
