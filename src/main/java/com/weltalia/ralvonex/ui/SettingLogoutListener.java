/*
 * Logout confirmation handler that clears local login state and then returns to TabActivity. It
 * removes the stored user and token, clears ShareSDK cookies for Wechat, SinaWeibo and QQ, revokes
 * any valid authorization for those same three platforms, and blanks the JPush registration id and
 * alias.
 */
package com.weltalia.ralvonex.ui;

import android.content.DialogInterface;
import android.content.Intent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.weltalia.ralvonex.share.ShareSdkCookieCleaner;
import com.weltalia.ralvonex.receiver.JPushReceiver;
import com.ralvonex.util.PreferenceUtil;

class SettingLogoutListener implements DialogInterface.OnClickListener {

    private final SettingFragment fragment;

    SettingLogoutListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PreferenceUtil.clearUser(fragment.getActivity());
        PreferenceUtil.clearToken(fragment.getActivity());

        ShareSdkCookieCleaner.clear(fragment.getActivity(), Wechat.NAME);
        ShareSdkCookieCleaner.clear(fragment.getActivity(), SinaWeibo.NAME);
        ShareSdkCookieCleaner.clear(fragment.getActivity(), QQ.NAME);

        // Remove authorization
        ShareSDK.initSDK(fragment.getActivity());
        // initSDK is called just above so that getPlatform can look the platforms up. Each
        // platform is checked for null and isValid, so removeAccount runs only where an
        // authorization exists.
        Platform platform = ShareSDK.getPlatform(fragment.getActivity(), SinaWeibo.NAME);
        if (platform != null && platform.isValid()) {
            platform.removeAccount();
        }
        Platform platform1 = ShareSDK.getPlatform(fragment.getActivity(), Wechat.NAME);
        if (platform1 != null && platform1.isValid()) {
            platform1.removeAccount();
        }
        Platform platform2 = ShareSDK.getPlatform(fragment.getActivity(), QQ.NAME);
        if (platform2 != null && platform2.isValid()) {
            platform2.removeAccount();
        }

        // 同时清除registration id和alias
        JPushReceiver.uploadRegistrationId(fragment.getActivity(), "");
        JPushReceiver.setAlias(fragment.getActivity(), "");
        // 完成退出登录之后，返回到TabActivity
        Intent intent = new Intent(fragment.getActivity(),
                TabActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if TabActivity is already in the task, the activities
        // above it are finished and it ends up on top instead of a new copy being stacked above
        // them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The activity is started through the fragment, so the fragment must still be attached.
        fragment.startActivity(intent);
    }
}
