package com.ralvonex.util;

import android.app.ProgressDialog;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * 下载新版本的安装包，下载完成后安装
 */
class DownloadThread extends Thread {

    final UpdateNewVersion updateNewVersion;
    final String url;
    final ProgressDialog pd;

    DownloadThread(UpdateNewVersion updateNewVersion, String url, ProgressDialog pd) {
        this.updateNewVersion = updateNewVersion;
        this.url = url;
        this.pd = pd;
    }

    @Override
    public void run() {
        try {
            File file = updateNewVersion.downloadApk(url, pd);
            if (file != null) {
                updateNewVersion.installApk();
            }
        } catch (IOException e) {
            Log.e("DownloadThread", "download failed", e);
        }
        pd.dismiss();
    }
}
