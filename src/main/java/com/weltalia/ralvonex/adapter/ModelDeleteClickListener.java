/*
 * Deletes the model at the position captured when the listener was made, updates the adapter's
 * models list, and tells RecyclerView which rows changed.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

class ModelDeleteClickListener implements View.OnClickListener {
    final ModelListAdapter adapter;
    final int position;
    final ModelListAdapter$ViewHolder holder;

    ModelDeleteClickListener(ModelListAdapter modelListAdapter, int i, ModelListAdapter$ViewHolder viewHolder) {
        this.adapter = modelListAdapter;
        this.position = i;
        this.holder = viewHolder;
    }

    public void onClick(View view) {
        this.adapter.setSwipedPosition(-1);
        this.adapter.models.remove(this.position);
        this.adapter.notifyItemRemoved(this.position);
        // Rows from the removed position onward are rebound. With 5 models and position 2 removed,
        // 4 remain and the range starts at 2.
        this.adapter.notifyItemRangeChanged(this.position, this.adapter.models.size());
        this.holder.deleteBtn.setVisibility(View.GONE);
    }
}
