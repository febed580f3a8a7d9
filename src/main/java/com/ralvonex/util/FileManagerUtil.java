package com.ralvonex.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileManagerUtil {
	
	public static File createPictureFile(Context context){
		// Get the directory for the user's app pictures directory. 
		File mediaStorageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

		// Create the storage directory if it does not exist
		if (! mediaStorageDir.exists()){
			if (! mediaStorageDir.mkdirs()){
				Log.d("FileManagerUtil", "failed to create directory");
				return null;
			}
		}

		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		File mediaFile = new File(mediaStorageDir.getPath() + File.separator +"PIC_"+ timeStamp + ".jpg");
		return mediaFile;
	}
	
	public static File getDownloadDir(Context context){
     	File downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
     	// Create the storage directory if it does not exist
     	if (! downloadDir.exists()){
     		if (! downloadDir.mkdirs()){
     			Log.d("FileManagerUtil", "failed to create directory");
     			return null;
     		}
     	}
     	return downloadDir;
	}
	
	public static File getPictureDir(Context context){
     	File pictureDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
     	// Create the storage directory if it does not exist
     	if (! pictureDir.exists()){
     		if (! pictureDir.mkdirs()){
     			Log.d("FileManagerUtil", "failed to create directory");
     			return null;
     		}
     	}
     	return pictureDir;
	}
}
