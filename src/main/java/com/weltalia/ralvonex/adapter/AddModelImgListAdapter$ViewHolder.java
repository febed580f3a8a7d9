/*
 * Row holder for one description image. It binds the image view by id when it is constructed.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.R;

public class AddModelImgListAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.desc_image_iv)
    ImageView descImageIv;

    public AddModelImgListAdapter$ViewHolder(Context context, View itemView) {
        super(itemView);
        // Binding happens here, after super has stored the item view.
        ButterKnife.inject(this, itemView);
    }
}
