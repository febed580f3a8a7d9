package com.weltalia.ralvonex.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltalia.ralvonex.AgApp;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.model.VersionInfo;
import com.weltalia.ralvonex.service.GetVersionInfoService;
import com.ralvonex.util.PreferenceUtil;
import com.ralvonex.util.UpdateNewVersion;

/**
 * 设置：个人资料、推送开关、意见反馈、版本更新、退出登录。
 * SettingActivity的布局fragment_setting放置本Fragment，本Fragment的内容是activity_setting。
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener {

    // 推送对话框里勾选的状态，按确定才保存
    boolean initialized;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 取服务器上的版本信息，结果放在AgApp.versionInfo
        getActivity().startService(new Intent(getActivity(), GetVersionInfoService.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_setting, container, false);
        setRootView(rootView);

        Toolbar toolbar = setupToolbar(R.string.setting);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_btn_back);
            toolbar.setNavigationOnClickListener(new SettingFinishListener(this));
        }

        rootView.findViewById(R.id.setting_info_rl).setOnClickListener(this);
        rootView.findViewById(R.id.setting_push_rl).setOnClickListener(this);
        rootView.findViewById(R.id.setting_feedback_rl).setOnClickListener(this);
        rootView.findViewById(R.id.setting_version_rl).setOnClickListener(this);
        rootView.findViewById(R.id.setting_logout_btn).setOnClickListener(this);

        TextView versionTv = (TextView) rootView.findViewById(R.id.setting_version_tv);
        versionTv.setText(getString(R.string.current_version_hint, UpdateNewVersion.getVersionName(getActivity())));
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_info_rl:
                startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                break;
            case R.id.setting_push_rl:
                showPushDialog();
                break;
            case R.id.setting_feedback_rl:
                startActivity(new Intent(getActivity(), SettingFeedbackActivity.class));
                break;
            case R.id.setting_version_rl:
                checkVersion();
                break;
            case R.id.setting_logout_btn:
                showLogoutDialog();
                break;
        }
    }

    private void showPushDialog() {
        initialized = PreferenceUtil.getBoolean2(getActivity(), PreferenceUtil.PUSH_NOTIFICATION_KEY, true);
        new AlertDialog.Builder(getActivity())
                .setTitle("推送设置")
                .setMultiChoiceItems(new String[]{"接收推送消息"}, new boolean[]{initialized},
                        new SettingMultiChoiceListener(this))
                .setPositiveButton("确定", new SettingPushToggleListener(this))
                .setNegativeButton("取消", new SettingLocationSwitchListener(this))
                .create().show();
    }

    private void checkVersion() {
        VersionInfo versionInfo = ((AgApp) getActivity().getApplication()).versionInfo;
        if (versionInfo != null && versionInfo.version > UpdateNewVersion.getVersionCode(getActivity())) {
            new UpdateNewVersion(getActivity()).showUpdateDialog(versionInfo.url, versionInfo.content);
        } else {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.version_update)
                    .setMessage(R.string.not_update)
                    .setPositiveButton("确定", new SettingNoopDialogListener(this))
                    .create().show();
        }
    }

    private void showLogoutDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("退出登录")
                .setMessage("确定要退出登录吗？")
                .setPositiveButton("确定", new SettingLogoutListener(this))
                .setNegativeButton("取消", new SettingCancelDialogListener(this))
                .create().show();
    }
}
