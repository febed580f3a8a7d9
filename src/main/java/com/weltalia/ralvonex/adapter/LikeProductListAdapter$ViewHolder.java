/*
 * Holds one product cell for LikeProductListAdapter. The constructor injects the views before
 * anything reads the fields. It then hands itself, the context and the adapter's own product list
 * to a LikeProductClickListener set on the whole item view, so a tap anywhere on the cell goes to
 * that listener.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.model.Production;
import com.weltalia.ralvonex.ui.widget.FixedRatioImageView;

import java.util.ArrayList;

public class LikeProductListAdapter$ViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.img_product_cover)
        FixedRatioImageView productCoverFiv;

        @InjectView(R.id.txt_product_title)
        TextView productTitleTv;

        @InjectView(R.id.p_publish_time)
        TextView pPublishTimeTv;

        @InjectView(R.id.p_publish_num)
        TextView pPublishNumTv;

        public LikeProductListAdapter$ViewHolder(Context context, View itemView, ArrayList<Production> productList) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(new LikeProductClickListener(this, context, productList));
        }

    }
