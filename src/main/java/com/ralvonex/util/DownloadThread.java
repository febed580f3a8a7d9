package com.ralvonex.util;

import android.app.ProgressDialog;

import java.io.File;
import java.io.IOException;

/**
 * 后台下载新版本安装包，完成后安装
 */
class DownloadThread extends Thread {

    final UpdateNewVersion update;
    final String url;
    final ProgressDialog pd;

    DownloadThread(UpdateNewVersion update, String url, ProgressDialog pd) {
        this.update = update;
        this.url = url;
        this.pd = pd;
    }

    @Override
    public void run() {
        try {
            File file = update.downloadApk(url, pd);
            if (file != null) {
                update.installApk();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            pd.dismiss();
        }
    }
}
