/*
 * Callback for a finished take, receiving a list of Uris and an int recording time.
 */
package com.ralvonex.media;

import android.net.Uri;

import java.util.ArrayList;

public interface ImgRecordedListener {
	 void onRecorded(ArrayList<Uri> aList, int recordTime);
	 
}
