package com.ralvonex.util;

import android.content.DialogInterface;

/**
 * 立即更新：开始下载新版本
 */
class UpgradeNowListener implements DialogInterface.OnClickListener {

    final UpdateNewVersion update;
    final String url;

    UpgradeNowListener(UpdateNewVersion update, String url) {
        this.update = update;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        update.startDownload(url);
    }
}
