/*
 * Uploads one image path off the main thread and hands the resulting Uri to the user info
 * fragment's registration submit.
 */
package com.weltalia.ralvonex.ui;

import android.net.Uri;
import android.os.AsyncTask;

import com.weltalia.ralvonex.media.ImageUploader;

public class AvatarUploadTask2 extends AsyncTask<String, Integer, Uri> {

    final UserManUserInfoActivity$UserManUserInfoFrg fragment;

    public AvatarUploadTask2(UserManUserInfoActivity$UserManUserInfoFrg frg) {
        super();
        this.fragment = frg;
    }

    /**
     * Any exception is printed and swallowed, so a failed upload yields null and the submit step
     * still runs with that null.
     */
    protected Uri uploadAvatar(String... params) {
        Uri avatarUri = null;
        try {
            avatarUri = ImageUploader.uploadImage(0, params[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return avatarUri;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Uri doInBackground(String... strings) {
        return uploadAvatar(strings);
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
     * Called from onPostExecute, so it runs on the main thread with the Uri that doInBackground
     * returned.
     */
    protected void onUploadFinished(Uri result) {
        super.onPostExecute(result);
        UserManUserInfoActivity$UserManUserInfoFrg.callSubmitRegistration(fragment, result);
    }

}
