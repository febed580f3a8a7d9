/*
 * Hosts the other-requirements screen, where the user either types a note or records audio, and
 * returns the choice to the caller. The activity adds one PublishOtherReqFragment to its content
 * area, and the fragment picks a layout from the is_publish_order extra. It finishes the activity
 * with RESULT_OK and an Intent. That Intent carries req_text from the confirm menu item, or
 * req_audio and req_audio_duration from a finished recording. PublishOrderFragment reads these
 * extras for its request 102.
 */
package com.weltalia.ralvonex.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.BaseActivity;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.ralvonex.media.ImgRecordedListener;
import com.ralvonex.media.RecordVoiceImgBtn;

import java.util.ArrayList;

/**
 * 设置其他要求，用户可输入文字或录制语音
 */
public class PublishOtherReqActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(android.R.id.content);
        // A fragment that the FragmentManager restores after recreation is reused, so only a fresh
        // start adds one.
        if (fragment == null) {
            fragment = new PublishOtherReqFragment();
            fm.beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    /**
     * Publish other req fragment.
     */
    public static class PublishOtherReqFragment extends BaseFragment implements ImgRecordedListener {
        @InjectView(R.id.ypot_other_req_text_tv)
        TextView textInputTv;
        @InjectView(R.id.ypot_other_req_record_rvi)
        RecordVoiceImgBtn audioInputRvi;
        @InjectView(R.id.toolbar_label_tv)
        TextView toolbarLabelTv;
        /**
         * Read from the launching Intent in onCreateView; PublishOrderFragment sets it to true.
         */
        private boolean isPublishOrder = false;

        @Override
        public void onRecorded(ArrayList<Uri> uris, int duration) {
            // A finished recording ends the screen at once. Only the first Uri is returned, a null
            // list returns a null req_audio, and no req_text is set, so PublishOrderFragment
            // clears any earlier text.
            Intent it = new Intent();
            if (uris != null) {
                it.putExtra("req_audio", uris.get(0));
            } else {
                it.putExtra("req_audio", (Uri) null);
            }
            it.putExtra("req_audio_duration", duration);
            getActivity().setResult(RESULT_OK, it);
            getActivity().finish();
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Registered after onCreateView has bound audioInputRvi, so onRecorded receives
            // finished recordings.
            audioInputRvi.setOnRecordedListener(this);
        }

        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            setMenuIconVisible(menu);
            inflater.inflate(R.menu.menu_other_req, menu);
            super.onCreateOptionsMenu(menu, inflater);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v;
            Intent it = getActivity().getIntent();
            isPublishOrder = it.getBooleanExtra("is_publish_order", false);
            // Both layouts must contain all three ids, since each binding is required.
            if (isPublishOrder) {
                v = inflater.inflate(R.layout.fragment_other_req_instant, container, false);
            } else {
                v = inflater.inflate(R.layout.fragment_other_req, container, false);
            }
            ButterKnife.inject(this, v);
            setRootView(v);
            Toolbar bar = setupDefaultToolbar();
            if (bar != null) {
                bar.setNavigationIcon(R.drawable.abc_ic_clear_mtrl_alpha);
                bar.setNavigationOnClickListener(new PublishOtherReqCloseListener(this));
                toolbarLabelTv.setText("其他要求");
            }
            return v;
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            boolean handled = true;
            switch (item.getItemId()) {
                case R.id.action_sure:
                    Intent it = new Intent();
                    // A text-only result: no audio extras are set, so the caller reads a null
                    // audio Uri and duration 0.
                    it.putExtra("req_text", textInputTv.getText().toString());
                    getActivity().setResult(RESULT_OK, it);
                    getActivity().finish();
                    break;
                default:
                    handled = super.onOptionsItemSelected(item);
                    break;
            }
            return handled;
        }

        @Override
        public void onPause() {
            super.onPause();
        }
    }
}
