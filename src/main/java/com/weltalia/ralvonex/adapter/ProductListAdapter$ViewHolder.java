/*
 * Holds one row of ProductListAdapter. ButterKnife fills descImageIv from the inflated row, and a
 * ProductListClickListener built from this holder handles taps on the whole row. The context
 * argument is accepted but not stored.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.R;

/**
 * item view
 */
public class ProductListAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.descImageIv)
    ImageView descImageIv;

    public ProductListAdapter$ViewHolder(Context context, View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        itemView.setOnClickListener(new ProductListClickListener(this));
    }
}
