/*
 * Sends a reject for the message on tap, calling the adapter's sendOperation with action code "2",
 * the code ActionResponseListener treats as reject, plus the row position, message id and holder.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import com.weltalia.ralvonex.model.MessageOpt;

class RejectClickListener implements View.OnClickListener {
    final int position;
    final MessageOpt opt;
    final MsgOperationListAdapter$ViewHolder holder;
    final MsgOperationListAdapter adapter;

    RejectClickListener(MsgOperationListAdapter adapter, int position, MessageOpt opt, MsgOperationListAdapter$ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.opt = opt;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.adapter.sendOperation(this.position, this.opt.nmid , "2", this.holder);
    }
}
