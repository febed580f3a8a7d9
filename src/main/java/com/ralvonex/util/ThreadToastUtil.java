/*
 * Starts a new thread that runs a ToastRunnable for the text.
 */
package com.ralvonex.util;

import android.content.Context;

public class ThreadToastUtil {
	public static void showToastInThread(String text,Context context){
		new Thread(new ToastRunnable(context,text)).start();
	}
}
