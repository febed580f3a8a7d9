/*
 * Handles the Volley reply to a follow request made from a user-list row. onResponse casts the
 * reply to AgResponse and passes it to handleResponse, which acts on the numeric status using the
 * row position captured when the request was set up.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.User;

class FollowResponseListener implements Response.Listener {
    final UserListAdapter adapter;
    final UserListAdapter$ViewHolder holder;
    final int position;

    FollowResponseListener(UserListAdapter adapter, UserListAdapter$ViewHolder viewHolder, int i) {
        this.adapter = adapter;
        this.holder = viewHolder;
        this.position = i;
    }

    public void handleResponse(AgResponse agResponse) {
        if (agResponse != null) {
            // Status 0 shows the server's message and stops. Statuses 1 and 2 both fall through to
            // the success path. Any other status, or a null reply, changes nothing.
            switch (Integer.valueOf(agResponse.status).intValue()) {
                case 0:
                    Toast.makeText(this.adapter.context, agResponse.msg, Toast.LENGTH_SHORT).show();
                    return;
                case 1:
                    break;
                case 2:
                    break;
                default:
                    return;
            }
            Toast.makeText(this.adapter.context, "关注成功！", Toast.LENGTH_SHORT).show();
            // On success the follow button is hidden and the user at the stored position is marked
            // as followed with is_about "1". That position is the one captured at construction.
            this.holder.userAttentionBtn.setVisibility(View.GONE);
            ((User) this.adapter.users.get(this.position)).is_about = "1";
        }
    }

    public void onResponse(Object obj) {
        handleResponse((AgResponse) obj);
    }
}
