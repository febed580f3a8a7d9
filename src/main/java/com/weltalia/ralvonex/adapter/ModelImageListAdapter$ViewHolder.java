/*
 * Holds one description image row. The constructor injects descImageIv, then attaches a
 * ModelImageClickListener to the whole item view, giving it this holder, the context and the
 * adapter's image list.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.model.ActivityModelImg;

import java.util.ArrayList;

public class ModelImageListAdapter$ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.img_desc)
        ImageView descImageIv;

        public ModelImageListAdapter$ViewHolder(Context context, View itemView, ArrayList<ActivityModelImg> imageList) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(new ModelImageClickListener(this, context, imageList));
        }

    }
