/*
 * Holds the single image view of a grid cell. The constructor injects it with ButterKnife and
 * makes the whole cell clickable through ImageGridClickListener, which receives this holder and
 * the context.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.model.ImageInfo;

import java.util.ArrayList;

public class ImageGridAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.imageInfo_iv)
    ImageView imageInfoIv;

    public ImageGridAdapter$ViewHolder(Context context, View view,
                                       ArrayList<ImageInfo> images) {
        super(view);
        ButterKnife.inject(this, view);
        // The listener is attached once per holder, so it keeps serving whatever position the
        // holder is later bound to.
        view.setOnClickListener(new ImageGridClickListener(this, context));
    }

}
