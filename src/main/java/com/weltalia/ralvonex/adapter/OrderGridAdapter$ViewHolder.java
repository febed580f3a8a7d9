package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.model.Order;
import com.weltalia.ralvonex.ui.widget.BezelImageView;
import com.weltalia.ralvonex.ui.widget.FixedRatioImageView;

import java.util.ArrayList;

/**
 * Holds the views of one order cell for OrderGridAdapter, including the price badge, and makes the
 * whole cell clickable.
 */
public class OrderGridAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.order_image_ri)
    FixedRatioImageView orderImageRi;
    @InjectView(R.id.order_pay_desc_tv)
    TextView orderPayDescTv;
    @InjectView(R.id.publish_img_biv)
    BezelImageView publishImgBiv;
    @InjectView(R.id.order_theme_tv)
    TextView orderThemeTv;
    @InjectView(R.id.order_time_tv)
    TextView orderTimeTv;
    @InjectView(R.id.order_location_tv)
    TextView orderLocationTv;

    public OrderGridAdapter$ViewHolder(Context context, View itemView, ArrayList<Order> orders) {
        super(itemView);
        // Injection runs first, so every field is set before onBindViewHolder reads it.
        ButterKnife.inject(this, itemView);
        // The listener is attached once per holder and receives this holder, the context and the
        // same orders list object that the adapter holds.
        itemView.setOnClickListener(new OrderGridClickListener(this, context, orders));
    }
}
