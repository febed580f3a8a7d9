package com.weltalia.ralvonex.ui;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.weltalia.ralvonex.model.Order;

import java.io.IOException;

/**
 * Plays the voice note of an order (order.file, a URL of the file store); a tap while it plays stops it.
 */
class AudioPlayClickListener implements View.OnClickListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    final OrderDetailActivity$OrderDetailFrg fragment;
    final Order order;
    MediaPlayer player;

    AudioPlayClickListener(OrderDetailActivity$OrderDetailFrg fragment, Order order) {
        this.fragment = fragment;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        if (player != null) {
            release();
            return;
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        try {
            player.setDataSource(fragment.getActivity(), Uri.parse(order.file));
            player.prepareAsync();
        } catch (IOException e) {
            onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        release();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        release();
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "播放失败", Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
