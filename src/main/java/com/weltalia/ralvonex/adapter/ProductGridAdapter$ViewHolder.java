/*
 * Holds one product cell of ProductGridAdapter. ButterKnife fills descImageIv from the inflated
 * row, and taps on the whole row go to a ProductGridClickListener built from this holder, the
 * context and the adapter's product list.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.model.Production;

import java.util.ArrayList;

/**
 * item view
 */
public class ProductGridAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.descImageIv)
    ImageView descImageIv;

    public ProductGridAdapter$ViewHolder(final Context context, View itemView, final ArrayList<Production> dataList) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        // Set once at creation rather than on each bind, so the same listener object serves every
        // position this recycled holder is later bound to.
        itemView.setOnClickListener(new ProductGridClickListener(this, context, dataList));
    }
}
