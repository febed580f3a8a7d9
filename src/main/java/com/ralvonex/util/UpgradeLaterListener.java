package com.ralvonex.util;

import android.content.DialogInterface;

/**
 * 以后再说：关闭对话框
 */
class UpgradeLaterListener implements DialogInterface.OnClickListener {

    final UpdateNewVersion update;

    UpgradeLaterListener(UpdateNewVersion update) {
        this.update = update;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
