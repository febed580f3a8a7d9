/*
 * Base RecyclerView view holder that binds its annotated view fields from the item view with
 * ButterKnife as it is constructed.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class InjectedViewHolder extends RecyclerView.ViewHolder {
    public InjectedViewHolder(Context context, View view) {
        super(view);
        ButterKnife.inject(this, view);
    }
}
