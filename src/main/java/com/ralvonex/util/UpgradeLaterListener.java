package com.ralvonex.util;

import android.content.DialogInterface;

/**
 * 以后再说：关闭对话框
 */
class UpgradeLaterListener implements DialogInterface.OnClickListener {

    final UpdateNewVersion updateNewVersion;

    UpgradeLaterListener(UpdateNewVersion updateNewVersion) {
        this.updateNewVersion = updateNewVersion;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
