/*
 * Holds one product cell of OrderDetailProductAdapter. The constructor injects productCoverIv and
 * makes the whole cell clickable through OrderDetailProductClickListener, which gets this holder,
 * the context and the adapter's productions list.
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

public class OrderDetailProductAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.product_cover_iv)
    ImageView productCoverIv;

    public OrderDetailProductAdapter$ViewHolder(Context context, View itemView, ArrayList<Production> productions) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        itemView.setOnClickListener(new OrderDetailProductClickListener(this, context, productions));
    }
}
