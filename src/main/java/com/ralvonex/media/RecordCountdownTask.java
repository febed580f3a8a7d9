/*
 * Fires on the limit Timer's thread 56 seconds into a recording. It posts restTime 5 to start the
 * countdown and then cancels the timer.
 */
package com.ralvonex.media;

import android.os.Bundle;
import android.os.Message;

import java.util.TimerTask;

class RecordCountdownTask extends TimerTask {
	final RecordVoiceBtn owner;
	RecordCountdownTask(RecordVoiceBtn owner){
		this.owner = owner;
	}
	public void run() {
		owner.countingDown = true;
		Message msg = owner.countdownHandler.obtainMessage();
		msg.what = 55;
		Bundle bd = new Bundle();
		bd.putInt("restTime", 5);
		msg.setData(bd);
		msg.sendToTarget();
		owner.limitTimer.cancel();
	}
}
