/*
 * Uploads picked image files in the background while a progress message is shown. onPreExecute
 * shows the message, and doInBackground uploads each path through ImageUploader and collects the
 * returned URIs. On completion the URIs go to the fragment's uploadPhotos. If no URI came back, or
 * the task was cancelled, the progress is dismissed instead.
 */
package com.weltalia.ralvonex.ui;

import android.net.Uri;
import android.os.AsyncTask;

import com.weltalia.ralvonex.media.ImageUploader;
import com.weltalia.ralvonex.ui.PickPictureActivity$PickPictureFragment;

import java.util.ArrayList;

public class UploadImagesTask extends AsyncTask<String, Integer, ArrayList<Uri>> {

	final PickPictureActivity$PickPictureFragment	fragment;

	/**
	 * Results accumulate here across the whole upload loop.
	 */
	ArrayList<Uri>				uris	= new ArrayList<Uri>();

	public UploadImagesTask(PickPictureActivity$PickPictureFragment fragment) {
		super();
		this.fragment = fragment;
	}

	protected ArrayList<Uri> resolveUris(String... params) {
		for (int i = 0; i < params.length; i++) {
			Uri uri;
			try {
				uri = ImageUploader.uploadImage(1, params[i]);
				if (uri != null) {
					uris.add(uri);
				}
			} catch (Exception e) {
				// A failed upload is logged and skipped, so three paths with one failure yield two
				// URIs.
				e.printStackTrace();
			}
		}

		return uris;
	}

	protected void handleUris(ArrayList<Uri> allImages) {
		super.onPostExecute(allImages);

		if (allImages != null && allImages.size() > 0) {
			fragment.uploadPhotos(allImages);
		} else {
			fragment.dismissProgress();
		}
	}

	@Override
	protected ArrayList<Uri> doInBackground(String... params) {
		return resolveUris(params);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		fragment.dismissProgress();
	}

	protected void onPostExecute(ArrayList<Uri> uris) {
		handleUris(uris);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fragment.showProgress("正在上传...");
	}
}
