/*
 * Uploads images in the background for publishing an activity. onPreExecute shows the fragment's
 * submit progress, and doInBackground uploads each given path and then every image of each
 * activity model. onPostExecute passes the uploaded URIs to the fragment's uploadPublish, or only
 * hides the progress when none came back, and cancellation also hides the progress. The worker
 * thread fills the fragment's publishModels, and because this finishes before onPostExecute runs,
 * that list is complete by then.
 */
package com.weltalia.ralvonex.ui;

import android.net.Uri;
import android.os.AsyncTask;

import com.weltalia.ralvonex.media.ImageUploader;
import com.weltalia.ralvonex.model.ActivityModel;
import com.weltalia.ralvonex.model.ActivityModelImg;
import com.weltalia.ralvonex.model.PublishActivityModel;

import java.util.ArrayList;

public class PublishActivityUploadTask extends AsyncTask<String, Void, ArrayList<Uri>> 
{
	final PublishActivityFragment fragment;
	/**
	 * Holds the URIs of the top-level images and is also returned as the task result.
	 */
	ArrayList<Uri> imageUris = new ArrayList<Uri>();
	public PublishActivityUploadTask(PublishActivityFragment fragment) {
		this.fragment = fragment;
	}

	protected ArrayList<Uri> uploadImages(String... paths) {
		for(int i = 0; i < paths.length; i++) {
			// A failed or null upload is logged and skipped, so with three paths and one failure
			// the result holds two URIs.
			try {
				Uri uri = ImageUploader.uploadImage(3, paths[i]);
				if(uri != null) {
					imageUris.add(uri);
				}			
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		if (fragment.activityModels != null && fragment.activityModels.size() > 0) {
			// A new list on every run, with one entry per activity model in the models' order.
			fragment.publishModels = new ArrayList<PublishActivityModel>();
			
			for (final ActivityModel model:fragment.activityModels) {
				PublishActivityModel activityModel = new PublishActivityModel();
				ArrayList<ActivityModelImg> modelImges = new ArrayList<ActivityModelImg>();
				// A model with no images, or whose uploads all fail, is still added with an empty
				// image list.
				if (model.modelimg != null && model.modelimg.size() > 0) {
					for (int i = 0; i< model.modelimg.size(); i++) {
						try {
							// Each stored image reference is replaced by its uploaded URI string;
							// failures drop that image.
							Uri uri2 = ImageUploader.uploadImage(3, model.modelimg.get(i).img);
							if(uri2 != null) {
								ActivityModelImg modelImg = new ActivityModelImg();
								modelImg.img = uri2.toString();
								modelImges.add(modelImg);
							}			
						} catch (Exception e) {
							e.printStackTrace();
						}					
					}									
				}
				
				activityModel.name = model.name;
				activityModel.des = model.des;
				activityModel.img = modelImges;
				fragment.publishModels.add(activityModel);
			}						
		}
		
		return imageUris;
	}

	protected void handleUploadResult(ArrayList<Uri> result) {
		super.onPostExecute(result);
		// When every top-level upload fails, only the progress is hidden, even if some model
		// images were uploaded.
		if(result != null && result.size() > 0) {
			fragment.uploadPublish(result);
		} else {
			fragment.dismissProgress();
		}
	}

	@Override
	protected ArrayList<Uri> doInBackground(String... paths) {
		return uploadImages(paths);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		fragment.dismissProgress();
	}

	@Override
	protected void onPostExecute(ArrayList<Uri> result) {
		handleUploadResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fragment.showSubmitProgress();
	}
}
