/*
 * Turns a tap on a message row's agree button into a call to the adapter's sendOperation with
 * action code "1", the code ActionResponseListener treats as agree, passing the row position, the
 * message id and the holder.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import com.weltalia.ralvonex.model.MessageOpt;

class AgreeClickListener implements View.OnClickListener {
    final int position;
    final MessageOpt opt;
    final MsgOperationListAdapter$ViewHolder holder;
    final MsgOperationListAdapter adapter;

    AgreeClickListener(MsgOperationListAdapter adapter, int position, MessageOpt opt, MsgOperationListAdapter$ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.opt = opt;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.adapter.sendOperation(this.position, this.opt.nmid , "1", this.holder);
    }
}
