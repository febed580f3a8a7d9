/*
 * Runs the uploads for the second-version user info fragment on a background thread. The remote
 * addresses of the extra images go into the fragment's zipPaths list before the submit step runs
 * on the main thread.
 */
package com.weltalia.ralvonex.ui;

import android.net.Uri;
import android.os.AsyncTask;

import com.ralvonex.util.ViewUtil;
import com.weltalia.ralvonex.media.ImageUploader;

/**
 * Uploads the avatar in params[0] and every selected image, then passes the avatar's Uri to
 * submitRegistration().
 */
public class ImagesUploadTask extends AsyncTask<String, Integer, Uri> {

    final UserManUserInfoV2Activity$UserManUserInfoFrg fragment;

    public ImagesUploadTask(UserManUserInfoV2Activity$UserManUserInfoFrg frg) {
        super();
        this.fragment = frg;
    }

    /**
     * Stays null when params[0] is blank or its upload fails, and that null is what the submit
     * step receives.
     */
    Uri resultUri;

    protected Uri uploadImages(String... params) {
        if (!ViewUtil.isBlank(params[0])) {
            try {
                resultUri = ImageUploader.uploadImage(0, params[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Each path is uploaded on its own, so one failure does not stop the rest.
        if (fragment.selectedImagePaths != null && fragment.selectedImagePaths.size() > 0) {
            for (String path : fragment.selectedImagePaths) {
                try {
                    Uri imgUri = ImageUploader.uploadImage(1, path);
                    if (imgUri != null) {
                        // Only non-null results are stored, so zipPaths can hold fewer entries
                        // than selectedImagePaths. New entries are appended to whatever the list
                        // already holds.
                        fragment.zipPaths.add(imgUri.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return resultUri;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Uri doInBackground(String... strings) {
        return uploadImages(strings);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Uri result) {
        onUploadFinished(result);
    }

    /**
     * Called from onPostExecute, so submitRegistration runs on the main thread after every upload
     * has been tried.
     */
    protected void onUploadFinished(Uri result) {
        super.onPostExecute(result);
        UserManUserInfoV2Activity$UserManUserInfoFrg.callSubmitRegistration(fragment, result);
    }

}
