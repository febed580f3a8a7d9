/*
 * Holds one row of UploadedProductListAdapter, with a FixedRatioImageView cover and two text views
 * filled by ButterKnife. Taps on the whole row go to an UploadedProductAnimationListener built
 * from this holder and the context.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.ui.widget.FixedRatioImageView;

/**
 * item view
 */
public class UploadedProductListAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.product_cover_iv)
    FixedRatioImageView productCoverFiv;

    @InjectView(R.id.productTitleTv)
    TextView productTitleTv;

    @InjectView(R.id.pPublisherTv)
    TextView pPublisherTv;

    public UploadedProductListAdapter$ViewHolder(Context context, View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        // Set once at creation, so one listener object serves every position this recycled holder
        // is bound to.
        itemView.setOnClickListener(new UploadedProductAnimationListener(this, context));
    }
}
