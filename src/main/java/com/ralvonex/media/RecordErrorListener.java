/*
 * Set on the recorder after prepare. On any recorder error it only logs an info line; no state
 * changes.
 */
package com.ralvonex.media;

import android.media.MediaRecorder;
import android.util.Log;

class RecordErrorListener implements MediaRecorder.OnErrorListener {
	final RecordVoiceBtn owner;
	RecordErrorListener(RecordVoiceBtn owner){
		this.owner = owner;
	}
	@Override
	public void onError(MediaRecorder mr, int what, int extra) {
		Log.i("RecordVoiceController","recorder prepare failed!");
	}

}
