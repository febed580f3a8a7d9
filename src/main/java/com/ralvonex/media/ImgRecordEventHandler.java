/*
 * Moves the press timer's start event onto the thread that created the owner. Recording begins
 * there only while the static recording flag is still set, so releasing early skips it.
 */
package com.ralvonex.media;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class ImgRecordEventHandler extends Handler {
	final RecordVoiceImgBtn owner;
	ImgRecordEventHandler(RecordVoiceImgBtn owner){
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
		case 7://ImgRecordStartTask.run
			if(RecordVoiceImgBtn.recording)
				owner.beginRecording();
			break;
		default:
			break;
		}
		
	}
}
