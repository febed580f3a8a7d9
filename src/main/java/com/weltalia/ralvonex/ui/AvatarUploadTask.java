/*
 * Uploads a chosen avatar image off the main thread, then saves the returned location as the
 * profile icon. doInBackground sends the first argument as a path to ImageUploader.uploadImage,
 * and any exception there is printed and turns into a null result. onPostExecute stores the URI
 * string in the fragment and sends it through saveProfileField.
 */
package com.weltalia.ralvonex.ui;

import android.net.Uri;
import android.os.AsyncTask;

import com.weltalia.ralvonex.media.ImageUploader;

public class AvatarUploadTask extends AsyncTask {
	final PersonalInfoFragment infoFragment;
	public AvatarUploadTask(PersonalInfoFragment fragment){
		infoFragment = fragment;
	}
	protected Uri uploadImage(String... params){
		Uri uploadedPhotoUri = null;
		try {
			uploadedPhotoUri = ImageUploader.uploadImage(0, params[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return uploadedPhotoUri;
		
	}
	
	protected void handleUploadResult(Uri result){
		super.onPostExecute(result);
		// The upload failed; there is no icon to save
		if (result == null) {
			return;
		}
		infoFragment.uploadedIconPath = result.toString();
		// The edit type and the field passed to saveProfileField match: 0 here, 1 for the birthday
		// and 3 for sex in the picker fragments.
		infoFragment.editType = 0;
		infoFragment.saveProfileField(
				0, 
				result.toString());
	}	

	@Override
	protected Object doInBackground(Object[] params){
		// execute(path) on the raw AsyncTask passes an Object[], which can't be cast to String[].
		return this.uploadImage((String) params[0]);
	}

	@Override 
	protected void onCancelled(){
		super.onCancelled();
	}

	@Override 
	protected void onPostExecute(Object result){
		this.handleUploadResult((Uri)result);		
	}

	@Override
	protected void onPreExecute(){
		super.onPreExecute();
	}
}
