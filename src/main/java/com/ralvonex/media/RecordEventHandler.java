/*
 * Carries the 500 ms start event from the press timer onto the owner's creating thread. Recording
 * begins there only if the static recording flag shows the finger is still down.
 */
package com.ralvonex.media;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class RecordEventHandler extends Handler {
	final RecordVoiceBtn owner;
	RecordEventHandler(RecordVoiceBtn owner){
		this.owner = owner;
	}
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		Bundle resultBundle; 
		switch (msg.what){
		case 6:
			resultBundle = msg.getData();
			int resultData = resultBundle.getInt("status",-1);
			break;
		case 7://RecordStartTask.run
			if(RecordVoiceBtn.recording)
				owner.beginRecording();
			break;
		default:
			break;
		}
		
	}
}
