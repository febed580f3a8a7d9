/*
 * Click listener that finishes the activity hosting the given list fragment; that list must still
 * be attached when clicked.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class MsgOptUserListBackListener implements View.OnClickListener {

    final MsgOptUserListActivity$MsgOptUserList list;

    MsgOptUserListBackListener(MsgOptUserListActivity$MsgOptUserList list) {
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        list.getActivity().finish();
    }
}
