/*
 * Handles the server reply to a sign-up request from the version 2 detail fragment. After the
 * progress dialog is dismissed, status 1 or 2 shows a success toast and finishes the hosting
 * activity, and status 0 shows the server's message.
 */
package com.weltalia.ralvonex.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.weltalia.ralvonex.model.AgResponse;

class ActivityDetailV2SignUpListener implements Response.Listener<AgResponse>
{
    private final ActivityDetailActivityV2$ActivityDetailFrg fragment;
    
    ActivityDetailV2SignUpListener(ActivityDetailActivityV2$ActivityDetailFrg fragment)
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
        fragment.dismissProgress();
        // The activity check guards the toasts and finish() below. Without a host activity, the
        // reply is ignored once the progress dialog is dismissed.
        if (response != null && fragment.getActivity() != null)
        {
            switch (Integer.valueOf(response.status))
            {
                case 1:
                case 2:
                    Toast.makeText(fragment.getActivity(), "报名成功！", Toast.LENGTH_SHORT).show();
                    fragment.getActivity().finish();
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
