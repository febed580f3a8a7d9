/*
 * Lists JPEG and PNG images from external media storage on a background thread, newest modified
 * first. On the main thread it then replaces the fragment's path list with them and refreshes the
 * fragment's adapter.
 */
package com.weltalia.ralvonex.ui;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore.Images;

import com.weltalia.ralvonex.ui.PickPictureActivity$PickPictureFragment;

import java.util.ArrayList;

public class LoadImagesTask extends AsyncTask<String, Integer, ArrayList<String>> {

	final PickPictureActivity$PickPictureFragment	fragment;

	public LoadImagesTask(PickPictureActivity$PickPictureFragment fragment) {
		super();
		this.fragment = fragment;
	}

	protected ArrayList<String> loadImagePaths(String... params) {
		ArrayList<String> allImages = new ArrayList<String>();
		// When the fragment has no activity the query is skipped and an empty list is returned.
		if (fragment.getActivity() != null) {
			Uri imageUri = Images.Media.EXTERNAL_CONTENT_URI;
			String selection = Images.Media.MIME_TYPE + "=? or " + Images.Media.MIME_TYPE + "=?";
			String[] selectionArgs = { "image/jpeg", "image/png" };
			String sortOrder = Images.Media.DATE_MODIFIED + " desc";
			Cursor cursor = fragment.getActivity().getContentResolver()
					.query(imageUri, null, selection, selectionArgs, sortOrder);

			if (cursor != null) {
				if (cursor.getCount() != 0) {
					while (cursor.moveToNext()) {
						// Each row's DATA column holds the file path that is added.
						allImages.add(cursor.getString(cursor.getColumnIndex(Images.Media.DATA)));
					}
				}
				cursor.close();
			}
		}
		
		return allImages;
	}

	protected void handleImagePaths(ArrayList<String> allImages) {
		super.onPostExecute(allImages);

		// An empty result leaves the fragment's existing paths and adapter untouched.
		if (allImages != null && allImages.size() > 0) {
			fragment.selectedPaths.clear();
			fragment.selectedPaths.addAll(allImages);
			fragment.adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected ArrayList<String> doInBackground(String... params) {
		return loadImagePaths(params);
	}

	protected void onPostExecute(ArrayList<String> allImages) {
		handleImagePaths(allImages);
	}
}
