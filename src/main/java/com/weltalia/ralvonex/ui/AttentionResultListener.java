/*
 * Handles the server reply to a follow or unfollow request from the user detail fragment. It hides
 * the progress indicator, then flips the follow state and relabels the button when the request
 * succeeds.
 */
package com.weltalia.ralvonex.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.weltalia.ralvonex.model.AgResponse;

class AttentionResultListener implements Response.Listener<AgResponse> {

    final UserDetailActivity$UserDetailFragment fragment;

    AttentionResultListener(UserDetailActivity$UserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(AgResponse response) {
        // Runs first, so the indicator is dismissed for every reply, including a null one.
        fragment.dismissProgress();
        if (response != null) {
            // status must parse as an integer. Any code other than 0, 1 and 2 falls to default and
            // changes nothing.
            switch (Integer.valueOf(response.status)) {
                case 0:
                    if (fragment.getActivity() != null)
                        Toast.makeText(fragment.getActivity(), response.msg,
                                Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                case 2:
                    // The new state comes from toggling the fragment's flag, not from the reply.
                    // For example, false becomes true, which shows the follow-success toast and
                    // sets the button to the unfollow label.
                    fragment.isAttention = !fragment.isAttention;
                    if (fragment.isAttention) {
                        if (fragment.getActivity() != null)
                            Toast.makeText(fragment.getActivity(), "关注成功！",
                                    Toast.LENGTH_SHORT).show();
                        fragment.doAttentionBtn.setText("取消关注");
                    } else {
                        if (fragment.getActivity() != null)
                            Toast.makeText(fragment.getActivity(), "取消成功！",
                                    Toast.LENGTH_SHORT).show();
                        fragment.doAttentionBtn.setText("关注Ta");
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
