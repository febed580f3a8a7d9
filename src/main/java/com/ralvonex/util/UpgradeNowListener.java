package com.ralvonex.util;

import android.content.DialogInterface;

/**
 * 立即更新：开始下载新版本
 */
class UpgradeNowListener implements DialogInterface.OnClickListener {

    final UpdateNewVersion updateNewVersion;
    final String url;

    UpgradeNowListener(UpdateNewVersion updateNewVersion, String url) {
        this.updateNewVersion = updateNewVersion;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        updateNewVersion.startDownload(url);
    }
}
