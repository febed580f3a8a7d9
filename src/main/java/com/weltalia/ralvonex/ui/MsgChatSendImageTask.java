/*
 * Background task that uploads each given key with ImageUploader.uploadImage(4, ...). Then, on the
 * UI thread, it sends the first resulting URI as a chat message carrying the label and the values
 * array given at construction.
 */
package com.weltalia.ralvonex.ui;

import android.net.Uri;
import android.os.AsyncTask;

import com.weltalia.ralvonex.media.ImageUploader;

import java.util.ArrayList;

public class MsgChatSendImageTask extends AsyncTask<String, Void, ArrayList<Uri>> {

    final MsgChatActivity.ChatFragment fragment;

    ArrayList<Uri> uris = new ArrayList<Uri>();
    private double[] values;
    private String label;

    public MsgChatSendImageTask(MsgChatActivity.ChatFragment fragment, double[] values, String label) {
        this.fragment = fragment;
        this.values = values;
        this.label = label;
    }

    @Override
    protected ArrayList<Uri> doInBackground(String... keys) {
        Uri uri = null;
        // Keys are tried one at a time; a null result is skipped and an exception is printed and
        // skipped, so the list can be shorter than the input but keeps its order.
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
        // When no upload succeeded, nothing is sent and no error is shown.
        if (result == null || result.size() <= 0) {
            return;
        }
        // Only the first URI is sent, as message type "4" with the label and the place.
        fragment.sendMessage("4", this.label, result.get(0).toString(), "0", this.values);
    }
}
