/*
 * Background task that uploads each key with ImageUploader.uploadMedia and sends the first
 * resulting URI as a type "2" chat message, passing mode as its last argument.
 */
package com.weltalia.ralvonex.ui;

import android.net.Uri;
import android.os.AsyncTask;

import com.weltalia.ralvonex.media.ImageUploader;

import java.util.ArrayList;

public class MsgChatUriLoadTask extends AsyncTask<String, Void, ArrayList<Uri>> {
    final MsgChatActivity.ChatFragment fragment;

    ArrayList<Uri> uris = new ArrayList<Uri>();
    int mode;

    public MsgChatUriLoadTask(MsgChatActivity.ChatFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    protected ArrayList<Uri> doInBackground(String... keys) {
        Uri uri = null;
        // Each key is tried on its own; a null result or an exception drops only that key, so
        // later keys still upload.
        for (int i = 0; i < keys.length; i++) {
            try {
                uri = ImageUploader.uploadMedia(keys[i]);
                if (uri != null) {
                    uris.add(uri);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return uris;
    }

    @Override
    protected void onPostExecute(ArrayList<Uri> result) {
        super.onPostExecute(result);
        // When no upload succeeded, nothing is sent.
        if (result != null && result.size() > 0) {
            // mode holds the recording's length in seconds.
            fragment.sendMessage("2", "", result.get(0).toString(), String.valueOf(mode));
        }
    }
}
