/*
 * Uploads an order's images in the background. onPreExecute shows the fragment's submit progress,
 * and doInBackground uploads each path and keeps the non-null URIs. onPostExecute passes those
 * URIs to submitOrder, or, when none came back, hides the progress and shows an upload-failure
 * toast. Cancellation only hides the progress.
 */
package com.weltalia.ralvonex.ui;

import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.weltalia.ralvonex.media.ImageUploader;

import java.util.ArrayList;

public class PublishOrderUploadTask extends AsyncTask<String, Void, ArrayList<Uri>> 
{
	final PublishOrderFragment orderFragment;
	ArrayList<Uri> imageUris = new ArrayList<Uri>();
	
	public PublishOrderUploadTask(PublishOrderFragment fragment) {
		this.orderFragment = fragment;
	}

	protected ArrayList<Uri> uploadImages(String... paths) {
		for(int i = 0; i < paths.length; i++) {
			// A failed upload is logged and skipped, so three paths with one failure yield two
			// URIs.
			try {
				Uri uri = ImageUploader.uploadImage(2, paths[i]);
				if(uri != null) {
					imageUris.add(uri);
				}			
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return imageUris;
	}

	protected void handleUploadResult(ArrayList<Uri> result) {
		super.onPostExecute(result);
		if(result != null && result.size() > 0) {
			orderFragment.submitOrder(result);
		} else {
			orderFragment.dismissProgress();
			// Skipped when the fragment is no longer attached, since the toast needs its activity.
			if(orderFragment.getActivity() != null) {
				Toast.makeText(orderFragment.getActivity(), "图片上传失败", Toast.LENGTH_SHORT).show();
			}			
		}
	}

	@Override
	protected ArrayList<Uri> doInBackground(String... paths) {
		return uploadImages(paths);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		orderFragment.dismissProgress();
	}

	@Override
	protected void onPostExecute(ArrayList<Uri> result) {
		handleUploadResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		orderFragment.showSubmitProgress();
	}
}
