package com.ralvonex.media;

/**
 * Receives the file's absolute path and its length in whole seconds, at least 1.
 */
public interface RecordedListener {
	 void onRecorded(String recodePath, int recordTime);
	 
}
