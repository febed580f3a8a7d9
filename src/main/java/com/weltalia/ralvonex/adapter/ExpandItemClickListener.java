/*
 * Lets at most one message row be expanded at a time, using the static expandedPosition shared by
 * every MsgOperationListAdapter instance, where -1 means no row is expanded.
 */
package com.weltalia.ralvonex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ExpandItemClickListener implements View.OnClickListener {
    final RecyclerView.Adapter adapter;
    final MsgOperationListAdapter$ViewHolder holder;

    ExpandItemClickListener(MsgOperationListAdapter$ViewHolder holder, RecyclerView.Adapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    // Toggles the expanded item and refreshes the list.
    @Override
    public void onClick(View view) {
        if(MsgOperationListAdapter.expandedPosition == this.holder.getAdapterPosition()) {
            MsgOperationListAdapter.expandedPosition = -1;
        } else {
            MsgOperationListAdapter.expandedPosition = this.holder.getAdapterPosition();
        }

        // A full refresh is needed because both the newly expanded row and the row being collapsed
        // must be rebound.
        this.adapter.notifyDataSetChanged();
    }
}
