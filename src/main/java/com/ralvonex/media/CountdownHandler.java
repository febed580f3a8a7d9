/*
 * Updates a RecordVoiceBtn's recording dialog on the handler's thread from two kinds of message.
 * Countdown ticks carry a "restTime" value and reschedule themselves every second. Empty messages
 * carry only a what value, which selects a level icon (0 to 4) or the swipe-up cancel state (5).
 */
package com.ralvonex.media;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.weltalia.ralvonex.R;

class CountdownHandler extends Handler {
	final RecordVoiceBtn owner;
	
	CountdownHandler(RecordVoiceBtn owner){
		this.owner = owner;
	}
	public void handleMessage(Message msg){
		Bundle bundle = msg.getData();		
			// Level and cancel messages are sent with no data, so the bundle lacks the key and
			// restTime falls back to -1.
			int restTime = bundle.getInt("restTime",-1);
			if(restTime>0)
				{
				owner.countingDown = true;
				Message newArgMsg = owner.countdownHandler.obtainMessage();
				// Starting from restTime 5, the chain posts what 56 to 60 with restTime 4 down to
				// 0. The message with what 60 arrives carrying zero and finishes the take.
				newArgMsg.what = 60 - restTime + 1;//56,57,58,59,60
				Bundle newArgs = new Bundle();
				newArgs.putInt("restTime", restTime-1);
				newArgMsg.setData(newArgs);
				owner.countdownHandler.sendMessageDelayed(newArgMsg,1000);
				owner.hintText.setText(String.format(owner.context.getString(R.string.time_remain_text),restTime));
				}
			else if(restTime == 0)
				{
				//finish recording.
				owner.finishRecording();
				owner.setPressed(false);
				owner.countingDown = false;

				
				}
			else
			{
				if (!owner.countingDown){
					if(msg.what<5){
						owner.volumeImage.setImageResource(RecordVoiceBtn.recordIcons[msg.what]);
						owner.hintText.setText(owner.context.getString(R.string.touch_to_stop));
						}
					else{
						owner.volumeImage.setImageResource(RecordVoiceBtn.recordIcons[msg.what]);
						owner.hintText.setText(owner.context.getString(R.string.record_cancel_text));
					}
				}
				else{
					// During the countdown the hint keeps the remaining-time text, and only
					// message 5 replaces it.
					if(msg.what==5){
						owner.volumeImage.setImageResource(RecordVoiceBtn.recordIcons[msg.what]);
						owner.hintText.setText(owner.context.getString(R.string.record_cancel_text));
						if (!RecordVoiceBtn.recording)
							owner.cancelRecording();
					}
					else{
						owner.volumeImage.setImageResource(RecordVoiceBtn.recordIcons[msg.what]);
					}
				}
			}
	}
}
