/*
 * Makes a Button into a hold-to-record control. Touch down schedules a RecordStartTask 500 ms
 * later; its message to eventHandler runs beginRecording, which creates a file, opens a dialog and
 * starts MediaRecorder with a RecordLevelThread feeding volume levels to countdownHandler. A limit
 * timer at 56 s starts a countdown that finishes the take five seconds later. On release the take
 * is either discarded or finished: finishRecording measures the file with MediaPlayer and gives
 * the path and whole-second duration to the RecordedListener.
 */
package com.ralvonex.media;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.weltalia.ralvonex.R;
import com.ralvonex.util.ViewUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

public class RecordVoiceBtn extends Button {
	/**
	 * Indices 0 to 4 are the levels posted by RecordLevelThread, and index 5 is shown for the
	 * swipe-up cancel message.
	 */
	static int[] recordIcons = {
		R.drawable.record_icon0,
		R.drawable.record_icon1,
		R.drawable.record_icon2,
		R.drawable.record_icon3,
		R.drawable.record_icon4,
		R.drawable.record_icon_none
	};

	/**
	 * This flag is static, so every instance shares it. It is set on touch down and cleared on
	 * release or cancel. RecordEventHandler reads it to skip a start after an early release.
	 */
	public static boolean recording=false;
	/**
	 * startY minus the current Y is positive when the finger moves up, because view Y grows
	 * downward. For example, startY 600 and y 350 give 250, which is past the limit, so the take
	 * is marked for cancel.
	 */
	private final float cancelDistance = 200;//canceling when the moving distance > cancelDistance; 
	float startY;
	float moveY;
	float upY;
	private long pressTime;
	private long releaseTime;
	Context context;
	private RecordLevelThread levelThread;
	private File outputFile;
	Uri outputUri;
	private long recordStartTime;
	/**
	 * A cancelled java.util.Timer refuses new tasks. timerCancelled therefore tells the next touch
	 * down to build a fresh timer through resetPressTimer.
	 */
	private Timer pressTimer = new Timer();
	private boolean timerCancelled = false;
	private boolean storageMounted;
	Timer limitTimer;
	private RecordedListener recordedListener;
	/**
	 * True from the 56 s mark until the take is cancelled or finished. While it is set,
	 * CountdownHandler keeps the remaining-time hint instead of the level hint.
	 */
	boolean countingDown = false;
	private DialogInterface.OnDismissListener dismissListener = new RecordDismissListener(this);
	ImageView volumeImage;
	TextView hintText;
	private Dialog recordDialog;
	MediaRecorder recorder ;
	/**
	 * Created at field initialisation, so it binds to the Looper of the thread that constructs the
	 * view. The timer tasks post here to get back onto that thread.
	 */
	Handler eventHandler = new RecordEventHandler(this);
	Handler countdownHandler;

	public RecordVoiceBtn(Context context){
		super(context);
		this.context = context;
		initCountdownHandler();
	}

	public RecordVoiceBtn(Context context, AttributeSet attrs){
		super(context,attrs);
		this.context = context;
		initCountdownHandler();
	}

	public RecordVoiceBtn(Context context, AttributeSet attrs, int defStyle){
		super(context,attrs,defStyle);
		this.context = context;
		initCountdownHandler();
	}

	private void initCountdownHandler(){
		countdownHandler = new CountdownHandler(this);
	}

	private void cancelTimers(){
		if(pressTimer!=null){
			pressTimer.cancel();
			pressTimer.purge();
			timerCancelled = true;
		}
		if(limitTimer!=null){
			limitTimer.cancel();
			limitTimer.purge();
		}
	}
	private Timer resetPressTimer(){
		
		pressTimer = new Timer();
		timerCancelled = false;		
		return pressTimer;
	}
	/**
	 * The dialog views are looked up before the recorder starts because the level thread's
	 * messages write to volumeImage and hintText right away. The dialog is shown only if
	 * startMediaRecorder left a non-null recorder.
	 */
	final void beginRecording(){
		outputFile = getOutputMediaFile();

		if(outputFile == null){
		    // Error...
			cancelTimers();
			stopMediaRecorder();
			Toast.makeText(context, context.getString(R.string.record_failed), Toast.LENGTH_SHORT).show();
			return;
	    }
		outputUri = Uri.fromFile(outputFile);
		Log.i("FileCreate", "Create file success file path: " + outputFile.getAbsolutePath());
		recordDialog = new Dialog(this.getContext(),R.style.record_dialog_style);
		recordDialog.setContentView(R.layout.record_dialog);
		volumeImage = (ImageView)recordDialog.findViewById(R.id.volumeImage);
		hintText = (TextView)recordDialog.findViewById(R.id.hintText);
		hintText.setText(context.getString(R.string.touch_to_stop));
		startMediaRecorder();
		if(recorder == null)
			return;
		recordDialog.show();		
	}
	
	/**
	 * Timers and the recorder are stopped before measuring, so the file is closed when MediaPlayer
	 * opens it. A take shorter than one second by recordStartTime is deleted and not reported.
	 */
	final void finishRecording(){
		cancelTimers();
		stopMediaRecorder();
		if(recordDialog != null)
			recordDialog.dismiss();
		if(System.currentTimeMillis()-recordStartTime<1 * 1000) {
			// < 1 sec, too short
			Toast.makeText(this.getContext(), context.getString(R.string.time_too_short), Toast.LENGTH_SHORT).show();
			outputFile.delete();
			
		}
		else {
			if(outputFile == null) {
				return;
			}
			else {
				int duration;
				MediaPlayer mp = MediaPlayer.create(context, Uri.parse(outputFile.getAbsolutePath()));				
				if(mp!=null){					
				   // Milliseconds are truncated to whole seconds and raised to at least 1: 1800 ms
				   // gives 1, and 600 ms gives 0, then 1.
				   duration = mp.getDuration()/1000;
				   mp.release();
				   if(duration<1)
					   duration = 1;
				}
				else{
					// The created file is not playable, may have some errors in the process of record!
					 Toast.makeText(context, context.getString(R.string.record_failed_unknown), Toast.LENGTH_SHORT).show();
		    		return;
				}
			       
				String rcPath = outputFile.getAbsolutePath();				
				if(!ViewUtil.isBlank(rcPath)&&this.recordedListener!=null)
					this.recordedListener.onRecorded(rcPath, duration);
			}
		}
	}
	/** Create a file for saving an audio recording */
	private File getOutputMediaFile(){

	      // To be safe, you should check that the SDCard is mounted
	      // using Environment.getExternalStorageState() before doing this.

		  File mediaStorageDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
		  // Returns a path under the app-specific external Music directory. It returns null when
		  // that directory is unavailable or cannot be made; the file itself is created in
		  // startMediaRecorder.
		  if (mediaStorageDir == null) return null;

	      // Create the storage directory if it does not exist
	      if (! mediaStorageDir.exists()){
	          if (! mediaStorageDir.mkdirs()){
	              Log.d("RecordVoiceBtn", "failed to create directory");
	              return null;
	          }
	      }

	      // Create a media file name
	      String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
	      File mediaFile = new File(mediaStorageDir.getPath() + File.separator +
	                  "ADI_"+ timeStamp + ".mp4");
	      
    	  return mediaFile;
	  }

	final void cancelRecording(){
		countdownHandler.removeMessages(56, null);
		countdownHandler.removeMessages(57, null);
		countdownHandler.removeMessages(58, null);
		countdownHandler.removeMessages(59, null);
		this.countingDown = false;
		
		cancelTimers();
		stopMediaRecorder();
		if(recordDialog!=null)
			recordDialog.dismiss();
		if(outputFile!=null)
		outputFile.delete();		
	}
	
	private void startMediaRecorder(){
		recorder = new MediaRecorder();
        // MediaRecorder needs the source before the output format, the format before the encoder
        // and output file, and prepare before start.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(outputFile.getAbsolutePath());
        try {
			outputFile.createNewFile();
			recorder.prepare();
			recorder.setOnErrorListener(new RecordErrorListener(this));
			recorder.start();
			recordStartTime = System.currentTimeMillis();
					
			limitTimer = new Timer();			
			// The countdown task posts restTime 5 at 56 s. Ticks then show 5 down to 1 once a
			// second, and restTime 0 at 61 s finishes the take.
			limitTimer.schedule(new RecordCountdownTask(this), 56*1000);
		} catch (IOException e) {
			e.printStackTrace();
			recorder.release();
			recorder = null;
		} catch (RuntimeException e){
			cancelTimers();
			resetLabel();
			if(levelThread!=null){
				levelThread.quit();
				levelThread = null;
			}				
			if(outputFile!=null)
				outputFile.delete();
			recorder.release();
	    	recorder = null;
	    	Log.e("RecordVoiceBtn","UnExcepted error Start MediaRecorder failed");
		}
        // The level thread is started either way. With a null recorder it exits at its first
        // check, 200 ms later.
        levelThread = new RecordLevelThread(this);
        levelThread.start();

        
	}
	
	/**
	 * The level thread is quit first so polling stops before release. A RuntimeException from stop
	 * is ignored so that release still runs. Once both fields are null, another call does nothing.
	 */
	final void stopMediaRecorder(){
		if(levelThread!=null){
			levelThread.quit();
			levelThread = null;
		}
		if(recorder!=null){
			try{
				recorder.stop();

			}catch(RuntimeException runtimeException)
			{
			}
	        recorder.release();
	        recorder = null;
		}
	}
	public void resetLabel(){
		if(recordDialog!=null){
		recordDialog.dismiss();
		}
		setText(context.getString(R.string.touch_to_recording));
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
		boolean handled = false;
		setPressed(true);

	   switch(event.getAction()){
       case MotionEvent.ACTION_DOWN:
    	   this.setText(context.getString(R.string.record_icon_text));
    	   recording = true;
    	   pressTime = System.currentTimeMillis(); 
    	   startY = event.getY();
    	   storageMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    	   if(storageMounted){
    		   //start recording after 500 ms through the event handler.
    		   if(timerCancelled){
    			   pressTimer = resetPressTimer();
    		   }
    		   pressTimer.schedule(new RecordStartTask(this), 500);
       		   
    	   }
    	   else{//no SD card, prompt the error.	    		   
    		   Toast.makeText(this.getContext(), context.getString(R.string.no_sd_card),Toast.LENGTH_SHORT).show();
    		   this.setPressed(false);
    		   this.setText(context.getString(R.string.touch_to_recording));
    		   recording = false;
    		   // Returning false on ACTION_DOWN means this view gets no further events of the
    		   // gesture.
    		   return handled;
    	   }
    	   
		      break;
       case MotionEvent.ACTION_CANCEL:
    	   this.setText(context.getString(R.string.touch_to_recording));
    	   recording = false;
    	   this.setPressed(false);
    	   if (System.currentTimeMillis()-pressTime<500)
    		   cancelTimers();
    	   else
    		   cancelRecording();
    	   break;
       case MotionEvent.ACTION_POINTER_DOWN:
    	   break;
       case MotionEvent.ACTION_POINTER_UP:
    	   break;
       case MotionEvent.ACTION_UP:
    	   this.setText(context.getString(R.string.touch_to_recording));
    	   recording = false;
		   this.setPressed(false);
		   upY = event.getY();
		   releaseTime = System.currentTimeMillis();
		   // Release thresholds are measured from touch down. Under 500 ms only the pending start
		   // is cancelled. Under 1000 ms the take is discarded; for example, releasing at 800 ms
		   // discards about 300 ms of recording. A lift of more than 200 px also discards it.
		   // Under 60 s the take is finished; from then on, finishing is left to the countdown.
		   if (releaseTime-pressTime<500){
			   cancelTimers();
			   break;
		   }

		   if (releaseTime - pressTime<1000){
			   cancelRecording();
			   break;
		   }
		   if(startY-upY>cancelDistance)
			{cancelRecording();break;}
		   if (releaseTime - pressTime<60 * 1000){
			  // Ticks 56 to 60 are removed first because message 60 carries restTime 0 and would
			  // call finishRecording again.
			  countdownHandler.removeMessages(56, null);
			  countdownHandler.removeMessages(57, null);
			  countdownHandler.removeMessages(58, null);
			  countdownHandler.removeMessages(59, null);
			  countdownHandler.removeMessages(60, null);
			  this.countingDown = false;
			  finishRecording();
		   }
		   break;
       case MotionEvent.ACTION_MOVE:
    	   moveY = event.getY();
    	   // Past the cancel distance, message 5 shows the cancel icon and text. The level thread
    	   // is stopped so level messages do not overwrite it, and moving back restarts one.
    	   if(startY-moveY>cancelDistance){
    		   this.setText(context.getString(R.string.record_cancel_text));
    		   countdownHandler.sendEmptyMessage(5);
        	   if(levelThread!=null)
        		   levelThread.quit();
        	   levelThread = null;
    	   }
    	   else{
    		   this.setText(context.getString(R.string.record_icon_text));
        	   if(levelThread==null){
        		   levelThread = new RecordLevelThread(this);
        		   levelThread.start();
        	   }
    	   }
    	   break;
       default:
    	   break;
	   }

		return true;
	}
	public void setOnRecordedListener(RecordedListener listener){
		this.recordedListener = listener;
	}

}
