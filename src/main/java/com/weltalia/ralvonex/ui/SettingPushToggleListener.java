/*
 * Dialog confirm handler that saves the fragment's initialized flag as the push-notification
 * preference and then resumes or stops JPush to match it.
 */
package com.weltalia.ralvonex.ui;

import android.content.DialogInterface;

import cn.jpush.android.api.JPushInterface;

import com.ralvonex.util.PreferenceUtil;

class SettingPushToggleListener implements DialogInterface.OnClickListener {

    private final SettingFragment fragment;

    SettingPushToggleListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 关闭或者打开推送
        PreferenceUtil.putBoolean2(fragment.getActivity(),
                PreferenceUtil.PUSH_NOTIFICATION_KEY, fragment.initialized);
        // The flag is set by SettingMultiChoiceListener or reset by SettingLocationSwitchListener
        // before this runs; true resumes push, false stops it.
        if (fragment.initialized) {
            JPushInterface.resumePush(fragment.getActivity().getApplicationContext());
        } else {
            JPushInterface.stopPush(fragment.getActivity().getApplicationContext());
        }
    }
}
