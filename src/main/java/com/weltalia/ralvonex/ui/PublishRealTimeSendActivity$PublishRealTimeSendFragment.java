/*
 * Shows a waiting screen after a real-time photo request is published: the user's avatar over a
 * blurred background, an endlessly spinning image, a notification count and three buttons that
 * each open a timing dialog. onCreateView binds the views and sets up the toolbar.
 * onActivityCreated sizes the frame, starts the rotation and schedules delayedTask on a Handler
 * three seconds later. The cancel menu item stops the rotation, disables the three buttons and
 * removes the pending task, and onDestroy also removes it so it cannot run after the fragment is
 * destroyed.
 */
package com.weltalia.ralvonex.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.ui.widget.BlurringView;
import com.weltalia.ralvonex.ui.widget.CircleImageView;
import com.ralvonex.util.DensityUtil;
import com.ralvonex.util.PreferenceUtil;
import com.ralvonex.util.ViewUtil;

public class PublishRealTimeSendActivity$PublishRealTimeSendFragment extends BaseFragment
        implements View.OnClickListener {
    @InjectView(R.id.toolbar_label_tv)
    TextView toolbarLabelTv;

    @InjectView(R.id.background_img_iv)
    ImageView backgroundImgIv;

    @InjectView(R.id.blurring_view)
    BlurringView blurringView;

    @InjectView(R.id.realtime_user_img_civ)
    CircleImageView userImgCiv;

    @InjectView(R.id.realtime_img_iv)
    ImageView realtimeImgIv;

    @InjectView(R.id.notifi_num_tv)
    TextView notifiNumTv;

    @InjectView(R.id.ten_min_btn)
    Button tenMinBtn;

    @InjectView(R.id.thi_min_btn)
    Button thiMinBtn;

    @InjectView(R.id.six_min_btn)
    Button sixMinBtn;

    @InjectView(R.id.realtime_cameraman_fl)
    FrameLayout realtimeCameramanFl;

    /**
     * Holds 68 dp converted to pixels, assigned in onActivityCreated; nothing else in this class
     * reads it.
     */
    int imageSizePx;

    /**
     * Created in onActivityCreated and null before that, which is why onDestroy and the cancel
     * item check it.
     */
    Handler handler;

    boolean countdownStarted = false;

    private Dialog timeDialog;

    ObjectAnimator rotateAnimator;

    /**
     * Built once with this fragment. Because the same instance is posted and removed,
     * removeCallbacks matches the posted task.
     */
    Runnable delayedTask = new CameramanAddRunnable(this);

    /**
     * Builds a one-button dialog whose title formats the minutes into str_timing, for example 30
     * for the middle button, and whose button goes to PublishDialogDismissListener. Each call
     * replaces timeDialog with the new dialog.
     */
    private void showTimeDialog(int minutes) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity());
        getActivity().getLayoutInflater();
        String title = String.format(getString(R.string.str_timing),
                minutes);
        builder.setTitle(title);
        builder.setMessage(getString(R.string.str_timing_msg));
        builder.setNegativeButton(getString(R.string.str_ok),
                new PublishDialogDismissListener(this));
        timeDialog = builder.create();
        timeDialog.show();
    }

    /**
     * Sizes the frame to the full screen width, with a height of that width plus 38 dp, centred.
     * For example, on a 1080 px wide screen where dpToPx turns 38 dp into 114 px, the frame is
     * 1080 by 1194.
     */
    private void setupViews() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewUtil.getScreenSize(getActivity()).x,
                ViewUtil.getScreenSize(getActivity()).x +
                        (int) DensityUtil.dpToPx(getActivity(), 30 + 8));
        params.gravity = Gravity.CENTER;
        realtimeCameramanFl.setLayoutParams(params);
        tenMinBtn.setOnClickListener(this);
        thiMinBtn.setOnClickListener(this);
        sixMinBtn.setOnClickListener(this);
        AgHttp agHttp = AgHttp.getInstance(getActivity());
        agHttp.getImageLoader().get(
                PreferenceUtil.getString2(getActivity(), "icon", ""),
                new AvatarImageListener(this));
        blurringView.setBlurredView(backgroundImgIv);
    }

    /**
     * Rotates the image from 0 to 360 degrees every 10 seconds and repeats without end until
     * setLocationOption cancels it.
     */
    public void refreshData() {
        rotateAnimator = ObjectAnimator.ofFloat(realtimeImgIv,
                "rotation", 0.0F, 360.0F);
        rotateAnimator.setDuration(10000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.start();
    }

    /**
     * Ends the waiting state by cancelling the rotation if it is running and making the three
     * timing buttons unclickable. The null checks let it run even when the views are not bound.
     */
    public void setLocationOption() {
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.cancel();
        }
        if (tenMinBtn != null) {
            tenMinBtn.setClickable(false);
        }
        if (thiMinBtn != null) {
            thiMinBtn.setClickable(false);
        }
        if (sixMinBtn != null) {
            sixMinBtn.setClickable(false);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
        refreshData();
        // The count starts at 1, and nothing in this class changes it.
        notifiNumTv.setText(String.format(getString(R.string.notifi_num), 1));
        imageSizePx = (int) DensityUtil.dpToPx(getActivity(),
                68);
        handler = new Handler();
        // delayedTask runs three seconds after the views are set up, unless the cancel item or
        // onDestroy removes it first.
        handler.postDelayed(delayedTask, 3000);
    }

    @Override
    public void onClick(View v) {
        // The three buttons map to 10, 30 and 60 minutes, and any other id is ignored.
        switch (v.getId()) {
            case R.id.ten_min_btn:
                showTimeDialog(10);
                break;
            case R.id.thi_min_btn:
                showTimeDialog(30);
                break;
            case R.id.six_min_btn:
                showTimeDialog(60);
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // setMenuIconVisible is applied before the menu_event_details items are inflated.
        setMenuIconVisible(menu);
        inflater.inflate(R.menu.menu_event_details, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(
                R.layout.fragment_publish_realtime_send,
                container, false);
        ButterKnife.inject(this, layout);
        setRootView(layout);
        Toolbar toolbar = setupDefaultToolbar();
        if (toolbar != null) {
            toolbarLabelTv.setText("实时拍照");
            toolbar.setNavigationIcon(R.drawable.action_close);
            toolbar.setNavigationOnClickListener(
                    new PublishRealTimeSendCloseListener(this));
        }
        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(delayedTask);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This method consumes the cancel item and passes every other item to the base class.
        boolean consumed;
        switch (item.getItemId()) {
            case R.id.action_cancel:
                setLocationOption();
                if (handler != null) {
                    handler.removeCallbacks(delayedTask);
                }
                consumed = true;
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }
}
