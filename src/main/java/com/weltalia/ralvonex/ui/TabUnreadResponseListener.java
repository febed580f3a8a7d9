/*
 * Volley success listener that casts each response to AgResponse and sets TabActivity's
 * unread-message view from the response's numeric status code.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import com.android.volley.Response;
import com.weltalia.ralvonex.model.AgResponse;
import com.ralvonex.util.ViewUtil;

class TabUnreadResponseListener implements Response.Listener {

    private final TabActivity fragment;

    TabUnreadResponseListener(TabActivity fragment) {
        this.fragment = fragment;
    }

    public void updateUnreadBadge(AgResponse response) {
        // A null response or a blank status leaves the view unchanged. Otherwise status must parse
        // as an integer, because Integer.valueOf throws NumberFormatException for any other text.
        if (response != null && !ViewUtil.isBlank(response.status)) {
            switch (Integer.valueOf(response.status)) {
                case 0:
                    // 没有未读消息
                    fragment.mMsgUnreadView.setVisibility(View.GONE);
                    break;
                case 1:
                    // 有未读消息
                    fragment.mMsgUnreadView.setVisibility(View.VISIBLE);
                    break;
                // Status 2 hides the badge just as 0 does; any code other than 0, 1 or 2 leaves
                // the visibility as it was.
                case 2:
                    fragment.mMsgUnreadView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        AgResponse agResponse = (AgResponse) response;
        updateUnreadBadge(agResponse);
    }
}
