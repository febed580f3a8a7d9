/*
 * First screen of phone verification. It reads the third-party flag and the user info from the
 * host activity's intent, inflates its layout, binds the views and sets up a toolbar with back
 * navigation. Once the activity is created, it wires the send button. A click checks the typed
 * number with NetworkUtil.checkPhone; if the check passes, it hands the number, the flag and the
 * user info to UserManVerifyingActivity and closes this screen.
 */
package com.weltalia.ralvonex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.model.User;
import com.ralvonex.util.NetworkUtil;

public class UserManVerifySendActivity$UserManVerifySendFrg extends BaseFragment implements View.OnClickListener {

        @InjectView(R.id.toolbar_label_tv)
        TextView toolbarLabelTv;

        @InjectView(R.id.phoneEt)
        EditText phoneEt;

        @InjectView(R.id.verifySendIb)
        ImageButton verifySendIb;

        private boolean isThirdPlatform;
        private User userInfo;

        public UserManVerifySendActivity$UserManVerifySendFrg() {

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // The extras are read every time the view is built, and the flag defaults to false
            // when absent.
            isThirdPlatform = getActivity().getIntent().getBooleanExtra("is_third_platform", false);
            userInfo = getActivity().getIntent().getParcelableExtra("userinfo");
            View view = inflater.inflate(R.layout.fragment_userman_verify_send, container, false);
            ButterKnife.inject(this, view);
            setRootView(view);

            Toolbar toolbar = setupDefaultToolbar();
            // The navigation icon, back listener and title are only set when the base class
            // returns a toolbar.
            if (toolbar != null) {
                toolbar.setNavigationIcon(R.drawable.ic_up);
                toolbar.setNavigationOnClickListener(new VerifySendBackClickListener(this));
                toolbarLabelTv.setText("验证手机");
            }
            return view;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            refreshData();
        }

        private void refreshData() {
            verifySendIb.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.verifySendIb:
                    // Nothing happens unless checkPhone accepts the number in phoneEt.
                    if (NetworkUtil.checkPhone(getActivity(), phoneEt)) {
                        // No "from" extra is sent, so the verifying screen falls back to its
                        // default fromType of 2.
                        Intent verifyingIntent = new Intent(getActivity(), UserManVerifyingActivity.class);
                        verifyingIntent.putExtra("phone_num", phoneEt.getText().toString());
                        verifyingIntent.putExtra("is_third_platform", isThirdPlatform);
                        verifyingIntent.putExtra("userinfo", userInfo);
                        startActivity(verifyingIntent);
                        // Because this screen finishes here, pressing back on the next screen does
                        // not return to it.
                        getActivity().finish();
                    }
                    break;
            }
        }
    }
