/*
 * Handles a click on a message row. An unread message is first marked read, on the server through
 * sendNoticeOperation with action "1" and in the local list. The listener then opens a screen
 * chosen by messagetype: 1 and 5 open MsgOptUserListActivity, 3 opens MsgOperationActivity, and 7
 * and 8 open MsgChatActivity. Types 9 and 10 open the order detail with "order_from" or "order_to"
 * as the is_from extra. Any other type gets only the read marking.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weltalia.ralvonex.model.Message;
import com.weltalia.ralvonex.model.Order;
import com.weltalia.ralvonex.ui.MsgChatActivity;
import com.weltalia.ralvonex.ui.MsgOperationActivity;
import com.weltalia.ralvonex.ui.MsgOptUserListActivity;
import com.weltalia.ralvonex.ui.OrderDetailActivity;

import java.util.ArrayList;

class MsgItemClickListener implements View.OnClickListener {
    final MsgListWithDeleteAdapter adapter;
    final Context context;
    final MsgListWithDeleteAdapter$ViewHolder holder;
    final ArrayList items;

    MsgItemClickListener(MsgListWithDeleteAdapter$ViewHolder viewHolder, ArrayList arrayList, MsgListWithDeleteAdapter msgListWithDeleteAdapter, Context context) {
        this.holder = viewHolder;
        this.items = arrayList;
        this.adapter = msgListWithDeleteAdapter;
        this.context = context;
    }

    public void onClick(View view) {
        int position = this.holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The cast assumes every item is a Message. A null item gets neither the read marking nor
        // navigation.
        Message message = (Message) this.items.get(position);
        if (message != null) {
            // Only is_read "0" counts as unread. The local flag is set right after the request is
            // sent, so the row updates without waiting for the server reply.
            if ("0".equals(message.is_read)) {
                MsgListWithDeleteAdapter.sendNoticeOperation(this.adapter, this.context, message.nid, "1", this.holder.getAdapterPosition(), this.holder);
                ((Message) this.items.get(this.holder.getAdapterPosition())).is_read = "1";
                // Every row is rebound so the read state shows, and then the holder's
                // notifyUnreadChanged receives the updated list.
                this.adapter.notifyDataSetChanged();
                MsgListWithDeleteAdapter$ViewHolder.notifyUnreadChanged(this.holder, this.items);
            }
            // Any messagetype without a case here, such as 2, falls to default and opens nothing.
            switch (Integer.valueOf(message.messagetype).intValue()) {
                case 1:
                case 5:
                    Intent intent = new Intent(this.context, MsgOptUserListActivity.class);
                    intent.putExtra("msg_info", message);
                    this.context.startActivity(intent);
                    return;
                case 3:
                    Intent intent2 = new Intent(this.context, MsgOperationActivity.class);
                    intent2.putExtra("msg_info", message);
                    this.context.startActivity(intent2);
                    return;
                case 7:
                case 8:
                    Intent intent3 = new Intent(this.context, MsgChatActivity.class);
                    intent3.putExtra("msg_info", message);
                    this.context.startActivity(intent3);
                    return;
                case 9:
                    Intent intent4 = new Intent(this.context, OrderDetailActivity.class);
                    Order order = message.yp;
                    // This writes is_agree onto the Order object held by the message itself, so
                    // message.yp keeps the change after the screen opens.
                    order.is_agree = message.is_agree;
                    intent4.putExtra("order_info", order);
                    intent4.putExtra("is_from", "order_from");
                    this.context.startActivity(intent4);
                    return;
                case 10:
                    Intent intent5 = new Intent(this.context, OrderDetailActivity.class);
                    Order order2 = message.yp;
                    order2.is_agree = message.is_agree;
                    intent5.putExtra("order_info", order2);
                    intent5.putExtra("is_from", "order_to");
                    this.context.startActivity(intent5);
                    return;
                default:
                    return;
            }
        }
    }
}
