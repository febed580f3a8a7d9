/*
 * Holds one product cell for MeProductGridAdapter. Its constructor first injects the card, cover
 * image and count views. It then attaches a MeProductClickListener, built from the holder, the
 * context and the adapter's product list, to the whole item view, so any tap on the cell reaches
 * that listener.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.model.Production;
import com.weltalia.ralvonex.ui.widget.RoundImageView;

import java.util.ArrayList;

public class MeProductGridAdapter$ViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.cv)
        CardView productItemCv;

        @InjectView(R.id.img_product_cover)
        RoundImageView productCoverFri;

        @InjectView(R.id.txt_num)
        TextView productNumTv;

        public MeProductGridAdapter$ViewHolder(Context context, View itemView, ArrayList<Production> productList) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(new MeProductClickListener(this, context, productList));
        }

    }
