/*
 * Handles the server reply to an agree or reject request on a message row by dismissing the
 * adapter's progress indicator and then reporting the outcome. A status of 0 shows the server's
 * message as a toast, while 1 or 2 counts as success. On success the outcome depends on the action
 * code given at construction: "1" for agree and "2" for reject. Null responses and other statuses
 * only dismiss the progress.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.MessageOpt;

class ActionResponseListener implements Response.Listener<AgResponse> {
    final int position;
    final MsgOperationListAdapter$ViewHolder holder;
    final String action;
    final MsgOperationListAdapter adapter;

    ActionResponseListener(MsgOperationListAdapter adapter, String action, MsgOperationListAdapter$ViewHolder holder, int position) {
        this.adapter = adapter;
        this.action = action;
        this.holder = holder;
        this.position = position;
    }

    public void handleResponse(AgResponse response) {
        // Runs before the null check so the progress indicator is dismissed on every reply.
        this.adapter.dismissProgress();
        if(response != null) {
            switch(Integer.valueOf(response.status).intValue()) {
                case 0:
                    Toast.makeText(this.adapter.context, response.msg, Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                case 2:
                    // Success updates both the visible row and the stored MessageOpt at the
                    // captured position, so the row shows the same state when it is bound again.
                    if("1".equals(this.action)) {
                        Toast.makeText(this.adapter.context, "已同意", Toast.LENGTH_SHORT).show();
                        this.holder.msgOperationLl.setVisibility(View.GONE);
                        this.holder.descTv.setText("已同意该用户报名");
                        ((MessageOpt)this.adapter.messageOpts.get(this.position)).is_agree = "1";
                        ((MessageOpt)this.adapter.messageOpts.get(this.position)).is_read = "1";
                    } else if("2".equals(this.action)) {
                        Toast.makeText(this.adapter.context, "已拒绝", Toast.LENGTH_SHORT).show();
                        this.holder.msgOperationLl.setVisibility(View.GONE);
                        this.holder.descTv.setText("已拒绝该用户报名");
                        ((MessageOpt)this.adapter.messageOpts.get(this.position)).is_agree = "2";
                        ((MessageOpt)this.adapter.messageOpts.get(this.position)).is_read = "1";
                    }
            }
        }

    }

    @Override
    public void onResponse(AgResponse response) {
        handleResponse(response);
    }
}
