/*
 * Posts a short Toast of the stored message to a Handler on the main looper, so run can be called
 * from any thread while the Toast is built on the main thread.
 */
package com.ralvonex.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

final class ToastRunnable implements Runnable{
	
	final Context context;
	final String message;
	
	ToastRunnable(Context context,String message){
		this.context = context;
		this.message = message;
	}
	

		@Override
		public void run() {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context,message, Toast.LENGTH_SHORT).show();
				}
			});
		}
}
