/*
 * Makes an ImageButton into a hold-to-record control. Touch down schedules an ImgRecordStartTask
 * 500 ms later; through eventHandler it runs beginRecording, which opens a file, shows a dialog
 * and starts an MPEG-4 AAC MediaRecorder with an ImgRecordLevelThread feeding levels to
 * countdownHandler. A limit timer at 56 s starts a countdown that ends the take five seconds
 * later. On release the take is either discarded or finished. finishRecording stores the length in
 * durationSeconds and passes the file path to a new AudioConvertTask.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.weltalia.ralvonex.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

public class RecordVoiceImgBtn extends ImageButton {
	/**
	 * Indices 0 to 4 are the levels from ImgRecordLevelThread, and index 5 is used for the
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
	 * This flag is static and shared by every instance. Touch down sets it and release or cancel
	 * clears it. ImgRecordEventHandler checks it so a start that arrives after release is skipped.
	 */
	public static boolean recording=false;
	/**
	 * startY minus the current Y grows as the finger moves up. For example, 600 minus 380 is 220,
	 * which exceeds 200 and marks the take for cancel.
	 */
	private final float cancelDistance = 200;//canceling when the moving distance > cancelDistance; 
	float startY;
	float moveY;
	float upY;
	private long pressTime;
	private long releaseTime;
	Context context;
	private ImgRecordLevelThread levelThread;
	private File outputFile;
	Uri outputUri;
	private long recordStartTime;
	private Timer pressTimer = new Timer();
	/**
	 * A cancelled Timer cannot schedule again, so this flag makes the next touch down build a new
	 * press timer.
	 */
	private boolean timerCancelled = false;
	private boolean storageMounted;
	Timer limitTimer;
	ImgRecordedListener recordedListener;
	/**
	 * Whole seconds of the last finished take, at least 1, set before the conversion task starts.
	 */
	int durationSeconds;
	/**
	 * Set from the 56 s mark until the take ends. While it is set, ImgCountdownHandler keeps the
	 * remaining-time hint on level messages.
	 */
	boolean countingDown = false;
	private DialogInterface.OnDismissListener dismissListener = new ImgRecordDismissListener(this);
	ImageView volumeImage;
	TextView hintText;
	private Dialog recordDialog;
	MediaRecorder recorder ;


	/**
	 * Bound at field initialisation to the Looper of the constructing thread, where the timer
	 * tasks' messages are handled.
	 */
	Handler eventHandler = new ImgRecordEventHandler(this);
	Handler countdownHandler;

	public RecordVoiceImgBtn(Context context){
		super(context);
		this.context = context;
		initCountdownHandler();
	}

	public RecordVoiceImgBtn(Context context, AttributeSet attrs){
		super(context,attrs);
		this.context = context;
		initCountdownHandler();
	}

	public RecordVoiceImgBtn(Context context, AttributeSet attrs, int defStyle){
		super(context,attrs,defStyle);
		this.context = context;
		initCountdownHandler();
	}

	private void initCountdownHandler(){
		countdownHandler = new ImgCountdownHandler(this);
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
	final void beginRecording(){
		// Both outputUri and outputFile are null together when no storage directory is available.
		outputUri = getOutputMediaFileUri();
		outputFile = outputUri == null ? null : new File(outputUri.getPath());

		if(outputFile == null){
		    // Error...
			cancelTimers();
			stopMediaRecorder();
			Toast.makeText(context, context.getString(R.string.record_failed), Toast.LENGTH_SHORT).show();
			return;
	    }
		Log.i("FileCreate", "Create file success file path: " + outputFile.getAbsolutePath());
		recordDialog = new Dialog(this.getContext(),R.style.record_dialog_style);
		recordDialog.setContentView(R.layout.record_dialog);
		volumeImage = (ImageView)recordDialog.findViewById(R.id.volumeImage);
		hintText = (TextView)recordDialog.findViewById(R.id.hintText);
		hintText.setText(context.getString(R.string.touch_to_stop));
		// The dialog views must exist before the recorder starts, since level messages write to
		// them at once. The dialog appears only if recorder is still non-null.
		startMediaRecorder();
		if(recorder == null)
			return;
		recordDialog.show();		
	}
	
	/**
	 * The recorder is stopped before MediaPlayer opens the file. A take under one second since
	 * recordStartTime is deleted without conversion.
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
				MediaPlayer mp = MediaPlayer.create(context, Uri.parse(outputFile.getAbsolutePath()));				
				if(mp!=null){					
				   // Truncated to whole seconds with a minimum of 1; 2500 ms gives 2.
				   durationSeconds = mp.getDuration()/1000;
				   if(durationSeconds<1)
					   durationSeconds = 1;
				   mp.release();
				}
				else{
					// The created file is not playable, may have some errors in the process of record!
					 Toast.makeText(context, context.getString(R.string.record_failed_unknown), Toast.LENGTH_SHORT).show();
		    		return;
				}
			       
				// Any exception thrown while starting the conversion task is only printed, and
				// finishRecording returns normally.
				try{
				new AudioConvertTask(this).execute(outputFile.getAbsolutePath());
				}catch(Exception e){
					e.printStackTrace();
				}
				
			}
		}
	}
	/** Create a file for saving an audio recording */
	private File getOutputMediaFile(){

	      // To be safe, you should check that the SDCard is mounted
	      // using Environment.getExternalStorageState() before doing this.

		  File mediaStorageDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
		  // Returns a path in the app-specific external Music directory, or null when it is
		  // unavailable or cannot be created; nothing is written to disk here.
		  if (mediaStorageDir == null) return null;

	      // Create the storage directory if it does not exist
	      if (! mediaStorageDir.exists()){
	          if (! mediaStorageDir.mkdirs()){
	              Log.d("RecordVoiceImgBtn", "failed to create directory");
	              return null;
	          }
	      }

	      // Create a media file name
	      String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
	      File mediaFile = new File(mediaStorageDir.getPath() + File.separator +
	                  "ADI_"+ timeStamp + ".mp4");
	      
    	  return mediaFile;
	  }

	/** Create a file Uri for saving an audio recording */

	private Uri getOutputMediaFileUri(){
	      File mediaFile = getOutputMediaFile();
	      return mediaFile == null ? null : Uri.fromFile(mediaFile);
	}
	final void cancelRecording(){
		countdownHandler.removeMessages(56, null);
		countdownHandler.removeMessages(57, null);
		countdownHandler.removeMessages(58, null);
		countdownHandler.removeMessages(59, null);
		countingDown = false;
		
		cancelTimers();
		stopMediaRecorder();
		if(this.recordDialog!=null)
			recordDialog.dismiss();
		if(outputFile!=null)
		outputFile.delete();		
	}
	
	private void startMediaRecorder(){
		recorder = new MediaRecorder();
        // Order matters: source, then output format, then encoder and output file, then prepare
        // and start.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(outputFile.getAbsolutePath());
        try {
			outputFile.createNewFile();
			recorder.prepare();
			recorder.setOnErrorListener(new ImgRecordErrorListener(this));
			recorder.start();
			recordStartTime = System.currentTimeMillis();
					
			limitTimer = new Timer();			
			// At 56 s the countdown posts restTime 5, counts 5 down to 1, and finishes at 61 s.
			limitTimer.schedule(new ImgRecordCountdownTask(this), 56*1000);
		} catch (IOException | RuntimeException e){
			// Both preparation and start failures land here. Timers, dialog and level thread are
			// stopped, the empty file is deleted, and recorder is nulled so beginRecording skips
			// showing the dialog.
			e.printStackTrace();
			Toast.makeText(context, context.getString(R.string.record_failed), Toast.LENGTH_SHORT).show();
			cancelTimers();
			dismissDialog();
			if(levelThread!=null){
				levelThread.quit();
				levelThread = null;
			}				
			if(outputFile!=null)
				outputFile.delete();
			recorder.release();
	    	recorder = null;
	    	Log.e("RecordVoiceImgBtn","UnExcepted error Start MediaRecorder failed");
		}
        // Started in every case; with a null recorder the thread ends at its first check.
        levelThread = new ImgRecordLevelThread(this);
        levelThread.start();

        
	}
	
	/**
	 * The RuntimeException that stop can throw is ignored so that release still runs. Further
	 * calls do nothing once both fields are null.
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
	public void dismissDialog(){
		if(recordDialog!=null){
			recordDialog.dismiss();
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
		boolean handled = false;
		setPressed(true);

	   switch(event.getAction()){
       case MotionEvent.ACTION_DOWN:
    	   recording = true;
    	   pressTime = System.currentTimeMillis(); 
    	   startY = event.getY();
    	   storageMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    	   if(storageMounted){
    		   //start recording after 500 ms through the event handler.
    		   if(timerCancelled){
    			   pressTimer = resetPressTimer();
    		   }
    		   pressTimer.schedule(new ImgRecordStartTask(this), 500);
    		   
    	   }
    	   else{//no SD card, prompt the error.	    		   
    		   Toast.makeText(this.getContext(), context.getString(R.string.no_sd_card),Toast.LENGTH_SHORT).show();
    		   this.setPressed(false);
    		   recording = false;
    		   // Returning false on ACTION_DOWN stops further events of this gesture from reaching
    		   // the view.
    		   return handled;
    	   }
    	   
		      break;
       case MotionEvent.ACTION_CANCEL:
    	   recording = false;
    	   this.setPressed(false);
    	   if (System.currentTimeMillis() - pressTime < 500)
    		   cancelTimers();
    	   else
    		   cancelRecording();
    	   break;
       case MotionEvent.ACTION_POINTER_DOWN:
    	   break;
       case MotionEvent.ACTION_POINTER_UP:
    	   break;
       case MotionEvent.ACTION_UP:
    	   recording = false;
		   this.setPressed(false);
		   upY = event.getY();
		   releaseTime = System.currentTimeMillis();
		   // Thresholds are measured from touch down. Under 500 ms only the start is cancelled,
		   // under 1000 ms the take is discarded, and a lift of more than 200 px also discards it.
		   // Under 60 s the take is finished; releasing at 5 s keeps about 4.5 s of audio.
		   if (releaseTime-pressTime<500){
			   cancelTimers();
			   break;
		   }

		   if (releaseTime - pressTime<1000){
			   cancelRecording();
			   break;
		   }
		   if(startY-upY>cancelDistance)
			{
			   cancelRecording();break;
			}
		   if (releaseTime - pressTime<60 * 1000){
			  // Ticks 56 to 60 are removed first, since message 60 carries restTime 0 and would
			  // finish the take a second time.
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
    	   // Beyond the distance, message 5 shows the cancel state and the level thread is stopped
    	   // so it cannot overwrite it. Returning below the distance starts a new level thread.
    	   if(startY-moveY>cancelDistance){
    		   countdownHandler.sendEmptyMessage(5);
        	   if(levelThread!=null)
        		   levelThread.quit();
        	   levelThread = null;
    	   }
    	   else{
        	   if(levelThread==null){
        		   levelThread = new ImgRecordLevelThread(this);
        		   levelThread.start();
        	   }
    	   }
    	   break;
       default:
    	   break;
	   }

		return true;
	}
	public void setOnRecordedListener(ImgRecordedListener listener){
		this.recordedListener = listener;
	}

}
