/*
 * Runs on the press Timer's thread 500 ms after touch down and posts message 7 to the owner's
 * event handler.
 */
package com.ralvonex.media;

import android.os.Message;

import java.util.TimerTask;

class RecordStartTask extends TimerTask {
	final RecordVoiceBtn owner;
	RecordStartTask(RecordVoiceBtn owner){
		this.owner = owner;
	}
	public void run() {
		Message msg = owner.eventHandler.obtainMessage();
		msg.what = 7;
		msg.sendToTarget();
	}
}
