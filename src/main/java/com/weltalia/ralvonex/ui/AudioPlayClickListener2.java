package com.weltalia.ralvonex.ui;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import com.weltalia.ralvonex.model.Activity;

import java.io.IOException;

/**
 * 播放活动的语音要求 (detail.file) 或聊天中的语音; 播放中再点一次停止
 */
public class AudioPlayClickListener2 implements View.OnClickListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener {

    final String file;
    private MediaPlayer player;

    AudioPlayClickListener2(ActivityDetailActivity$ActivityDetailFrg fragment, Activity detail) {
        this(detail.file);
    }

    public AudioPlayClickListener2(String file) {
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        if (player != null) {
            onCompletion(player);
            return;
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        try {
            player.setDataSource(file);
            player.prepareAsync();
        } catch (IOException e) {
            Log.v("AudioPlayClickListener2", "play " + file + ": " + e.getMessage());
            onCompletion(player);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        player = null;
    }
}
