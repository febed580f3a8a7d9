/*
 * Volley error listener tied to a user-list adapter. It leaves the list and screen unchanged when
 * a request fails.
 */
package com.weltalia.ralvonex.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserListErrorListener implements Response.ErrorListener {
    final UserListAdapter adapter;

    UserListErrorListener(UserListAdapter userListAdapter) {
        this.adapter = userListAdapter;
    }

    public void onErrorResponse(VolleyError volleyError) {
    }
}
