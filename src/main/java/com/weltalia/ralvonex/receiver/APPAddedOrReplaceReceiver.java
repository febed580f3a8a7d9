/*
 * On any broadcast it receives, looks in the download directory for a file named gqk.apk. If the
 * file is there, it sets the application's debugMode flag to true, deletes the file and logs the
 * deletion.
 */
package com.weltalia.ralvonex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.weltalia.ralvonex.AgApp;
import com.ralvonex.util.FileManagerUtil;

import java.io.File;

public class APPAddedOrReplaceReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		File appFile = new File(FileManagerUtil.getDownloadDir(context), "gqk.apk");
		if(appFile.exists()){
			((AgApp)context.getApplicationContext()).debugMode = true;
			appFile.delete();
			Log.i("AppReceiver", "app file deleted!");
		}
	}

}
