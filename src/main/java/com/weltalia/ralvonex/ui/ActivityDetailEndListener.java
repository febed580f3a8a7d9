/*
 * Handles the server reply to an end-activity request for the detail fragment. It dismisses the
 * fragment's progress dialog, then switches on the reply status: status 1 or 2 sets the given
 * TextView to the ended text and shows a success toast, and status 0 shows the server's message.
 */
package com.weltalia.ralvonex.ui;

import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.weltalia.ralvonex.model.AgResponse;

class ActivityDetailEndListener implements Response.Listener<AgResponse>
{

    private final ActivityDetailActivity$ActivityDetailFrg fragment;

    private final TextView textView;

    ActivityDetailEndListener(ActivityDetailActivity$ActivityDetailFrg fragment, TextView textView)
    {
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public void onResponse(AgResponse response)
    {
        handleEndResponse(response);
        
    }
    
    public void handleEndResponse(AgResponse response)
    {
        // Dismissed before the null check, so the progress dialog closes even when the reply is
        // null.
        fragment.dismissProgress();
        if (response != null)
        {
            // Integer.valueOf parses the string status; a value such as "3" reaches default and
            // changes nothing.
            switch (Integer.valueOf(response.status))
            {
                case 1:
                case 2:
                    textView.setText("活动已结束");
                    Toast.makeText(fragment.getActivity(), "结束活动成功！", Toast.LENGTH_SHORT).show();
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
