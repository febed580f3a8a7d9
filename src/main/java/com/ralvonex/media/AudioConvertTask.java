package com.ralvonex.media;

import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.weltalia.ralvonex.media.ImageUploader;

import java.util.ArrayList;

/**
 * Turns a finished recording of RecordVoiceImgBtn into the URL the order sends: uploads the file to the
 * file store, then hands the URL and the length in seconds to the button's listener.
 */
class AudioConvertTask extends AsyncTask<String, Void, ArrayList<Uri>> {
    final RecordVoiceImgBtn button;

    AudioConvertTask(RecordVoiceImgBtn button) {
        this.button = button;
    }

    @Override
    protected ArrayList<Uri> doInBackground(String... paths) {
        ArrayList<Uri> uris = new ArrayList<Uri>();
        for (String path : paths) {
            try {
                Uri uri = ImageUploader.uploadMedia(path);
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
    protected void onPostExecute(ArrayList<Uri> uris) {
        if (uris.isEmpty()) {
            Toast.makeText(button.context, "语音上传失败", Toast.LENGTH_SHORT).show();
        } else if (button.recordedListener != null) {
            button.recordedListener.onRecorded(uris, button.durationSeconds);
        }
    }
}
