/*
 * Handles the server reply to a sign-up request from the detail fragment. It dismisses the
 * progress dialog, then shows a success toast for status 1 or 2 and the server's own message for
 * status 0.
 */
package com.weltalia.ralvonex.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.weltalia.ralvonex.model.AgResponse;

class ActivityDetailSignUpListener implements Response.Listener<AgResponse>
{
    private final ActivityDetailActivity$ActivityDetailFrg fragment;
    
    ActivityDetailSignUpListener(ActivityDetailActivity$ActivityDetailFrg fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(AgResponse response)
    {
        handleSignUpResponse(response);
        
    }
    
    public void handleSignUpResponse(AgResponse response)
    {
        // Done first so the progress dialog closes even for a null reply or an unhandled status.
        fragment.dismissProgress();
        if (response != null)
        {
            switch (Integer.valueOf(response.status))
            {
                case 1:
                case 2:
                    Toast.makeText(fragment.getActivity(), "报名成功！", Toast.LENGTH_SHORT).show();
                    break;
                case 0:
                    Toast.makeText(fragment.getActivity(), response.msg, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    }
}
