/*
 * Stores the verification info from a server reply on the verifying fragment.
 */
package com.weltalia.ralvonex.ui;

import com.android.volley.Response;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.ReturnVerifyInfo;

class VerifyInfoResponseListener implements Response.Listener<AgResponse<ReturnVerifyInfo>> {

    final UserManVerifyingActivity$UserManVerifyingFrg fragment;

    VerifyInfoResponseListener(UserManVerifyingActivity$UserManVerifyingFrg frg) {
        this.fragment = frg;
    }

    @Override
    public void onResponse(AgResponse<ReturnVerifyInfo> response) {
        handleVerifyInfo(response);
    }

    public void handleVerifyInfo(AgResponse<ReturnVerifyInfo> response) {
        if (response != null) {
            // Only status "1" updates verifyInfo. A null reply or any other status leaves the
            // previous value, and null data on success stores null.
            if ("1".equals(response.status)) {
                fragment.verifyInfo = response.data;
            }
        }
    }

}
