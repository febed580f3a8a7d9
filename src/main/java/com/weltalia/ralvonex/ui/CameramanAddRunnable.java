/*
 * Self-rescheduling task that adds one more 38dp circular image with a white 1dp border to the
 * fragment's realtimeCameramanFl layout on each run. Runs alternate between a top margin and a
 * bottom margin, and the shared imageSizePx offset grows by 60 each time, so successive markers
 * zigzag outward. countdownStarted serves only as the alternation flag here.
 */
package com.weltalia.ralvonex.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.weltalia.ralvonex.R;
import com.ralvonex.util.DensityUtil;
import com.weltalia.ralvonex.ui.widget.CircleImageView;

class CameramanAddRunnable implements Runnable {

    private final PublishRealTimeSendActivity$PublishRealTimeSendFragment fragment;

    CameramanAddRunnable(PublishRealTimeSendActivity$PublishRealTimeSendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Reposting before the work means the task repeats every 3000 ms until it is removed from
        // fragment.handler.
        fragment.handler.postDelayed(this, 3 * 1000);
        // 为简便，用一个CircleImageview代表当前摄影坛位置
        CircleImageView view = new CircleImageView(fragment.getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) DensityUtil.dpToPx(fragment.getActivity(), 38),
                (int) DensityUtil.dpToPx(fragment.getActivity(), 38));
        params.gravity = Gravity.CENTER;
        // 实现上下摆动的效果
        if (fragment.countdownStarted) {
            // Example: starting from imageSizePx 0 and countdownStarted false, run one sets the
            // bottom and left margins to 0; run two sets the top and left margins to 60; run three
            // sets the bottom and left margins to 120.
            params.topMargin = fragment.imageSizePx;
            params.leftMargin = fragment.imageSizePx;
            fragment.countdownStarted = false;
        } else {
            params.bottomMargin = fragment.imageSizePx;
            params.leftMargin = fragment.imageSizePx;
            fragment.countdownStarted = true;
        }
        fragment.imageSizePx += 60;
        view.setLayoutParams(params);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setBorderWidth((int) DensityUtil.dpToPx(fragment.getActivity(), 1));
        view.setBorderColor(Color.WHITE);
        view.setImageResource(R.drawable.bg_male);
        fragment.realtimeCameramanFl.addView(view);
    }
}
