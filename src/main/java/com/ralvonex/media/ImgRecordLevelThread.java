/*
 * Polls the recorder's peak amplitude every 200 ms on its own thread and posts a level from 0 to 4
 * to the owner's countdown handler. It stops on quit, on a null recorder, or when reading the
 * amplitude throws.
 */
package com.ralvonex.media;

class ImgRecordLevelThread extends Thread {
	final RecordVoiceImgBtn owner;
	private volatile boolean running = true;

	ImgRecordLevelThread(RecordVoiceImgBtn owner){
		this.owner = owner;
	}
	public void quit(){
		running = false;
	}
	public void run(){
		int amplitude = 0;
		int calcLevel;
		while(running){
			try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			
			
			
			if(owner.recorder==null)break;
			if(!running)break;
			try {
				amplitude = owner.recorder.getMaxAmplitude();
			} catch (NullPointerException | IllegalStateException e) {
				break;
			}
			if(amplitude!=0){
				// The level is the truncated value of 10·log10 of the peak: 1000 gives 30, which
				// is level 2, and 10000 gives 40, which is level 4. A peak of zero is skipped
				// because its logarithm is undefined.
				calcLevel = (int)(10*Math.log(amplitude)/Math.log(10));
				if(calcLevel<20)
					owner.countdownHandler.sendEmptyMessage(0);
				else if(calcLevel<26)
					owner.countdownHandler.sendEmptyMessage(1);
				else if(calcLevel<32)
					owner.countdownHandler.sendEmptyMessage(2);
				else if(calcLevel<38)
					owner.countdownHandler.sendEmptyMessage(3);
				else
					owner.countdownHandler.sendEmptyMessage(4);
			}
			
		}
	}
}
