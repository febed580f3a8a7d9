/*
 * Dialog button handler for the publish fragment that closes the dialog whose button was pressed,
 * whatever the button index.
 */
package com.weltalia.ralvonex.ui;

import android.content.DialogInterface;

class PublishDialogDismissListener implements DialogInterface.OnClickListener {

    private final PublishRealTimeSendActivity$PublishRealTimeSendFragment fragment;

    PublishDialogDismissListener(PublishRealTimeSendActivity$PublishRealTimeSendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
