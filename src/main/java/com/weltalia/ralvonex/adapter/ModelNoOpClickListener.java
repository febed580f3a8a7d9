/*
 * Click listener for a model row that keeps the holder and adapter but does nothing when clicked.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

class ModelNoOpClickListener implements View.OnClickListener {
    final ModelListAdapter adapter;
    final ModelListAdapter$ViewHolder holder;

    ModelNoOpClickListener(ModelListAdapter$ViewHolder viewHolder, ModelListAdapter modelListAdapter) {
        this.holder = viewHolder;
        this.adapter = modelListAdapter;
    }

    public void onClick(View view) {
    }
}
