/*
 * Background task that uploads each key through ImageUploader.uploadImage(4, ...) and sends the
 * first resulting URI as a type "3" message with empty label and extra fields.
 */
package com.weltalia.ralvonex.ui;

import android.net.Uri;
import android.os.AsyncTask;

import com.weltalia.ralvonex.media.ImageUploader;

import java.util.ArrayList;

public class MsgChatSendUriTask extends AsyncTask<String, Void, ArrayList<Uri>> {

    final MsgChatActivity.ChatFragment fragment;

    ArrayList<Uri> uris = new ArrayList<Uri>();
    public String type;

    public MsgChatSendUriTask(MsgChatActivity.ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected ArrayList<Uri> doInBackground(String... keys) {
        // keys must hold at least one entry; the first is kept in type and is also uploaded like
        // the rest.
        type = keys[0];
        Uri uri = null;
        // A failed or null upload is skipped, so only successful URIs are kept, in input order.
        for (int i = 0; i < keys.length; i++) {
            try {
                uri = ImageUploader.uploadImage(4, keys[i]);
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
        if (result != null && result.size() > 0) {
            fragment.sendMessage("3", "", result.get(0).toString(), "");
        }
    }
}
