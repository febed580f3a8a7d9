/*
 * Handles the server reply to accepting or rejecting a request from the user detail fragment. It
 * hides the progress indicator, then closes the screen when the reply succeeds.
 */
package com.weltalia.ralvonex.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.weltalia.ralvonex.model.AgResponse;

class RespondResultListener implements Response.Listener<AgResponse> {

    final UserDetailActivity$UserDetailFragment fragment;
    /**
     * "1" means accept and "2" means reject, matched as strings. With any other value, a
     * successful reply shows nothing and the screen stays open.
     */
    final String action;

    RespondResultListener(UserDetailActivity$UserDetailFragment fragment,
                          final String action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onResponse(AgResponse response) {
        fragment.dismissProgress();
        if (response != null) {
            // status must parse as an integer. 0 shows the server's message, and 1 or 2 count as
            // success.
            switch (Integer.valueOf(response.status)) {
                case 0:
                    if (fragment.getActivity() != null)
                        Toast.makeText(fragment.getActivity(), response.msg,
                                Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                case 2:
                    // Without an attached activity, nothing is shown and nothing is finished.
                    if (fragment.getActivity() != null) {
                        if ("1".equals(action)) {
                            Toast.makeText(fragment.getActivity(), "已同意",
                                    Toast.LENGTH_SHORT).show();
                            fragment.getActivity().finish();
                        } else if ("2".equals(action)) {
                            Toast.makeText(fragment.getActivity(), "已拒绝",
                                    Toast.LENGTH_SHORT).show();
                            fragment.getActivity().finish();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
