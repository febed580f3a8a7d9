/*
 * Shows a list of ImageInfo entries as grid cells with one image view each. onCreateViewHolder
 * delegates to createImageViewHolder, which always inflates grid_item_image. onBindViewHolder
 * delegates to bindImage, which loads image.img or shows a local placeholder. The image loader is
 * obtained once in the constructor.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.http.HttpRequester;
import com.weltalia.ralvonex.model.ImageInfo;

import java.util.ArrayList;

public class ImageGridAdapter extends RecyclerView.Adapter {

    private Context context;

    private ArrayList<ImageInfo> images;

    public HttpRequester imageLoader;

    public ImageGridAdapter(Context context, ArrayList<ImageInfo> images) {
        this.context = context;
        this.images = images;
        imageLoader = AgHttp.getInstance(this.context);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, since every cell uses the same layout and holder class.
        return createImageViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createImageViewHolder is the only source of holders for this
        // adapter.
        bindImage((ImageGridAdapter$ViewHolder) holder, position);
    }

    public void bindImage(ImageGridAdapter$ViewHolder holder, int i) {
        Log.d("ImageGridAdapter", "Element " + i + " set.");

        ImageInfo image = images.get(i);
        // A null entry leaves the view untouched, so a recycled cell keeps whatever image it
        // showed before.
        if (null != image) {
            // A null or empty URL shows local_picture_default without a request; a real URL passes
            // default_image to loadImage instead.
            if (null != image.img && !"".equals(image.img)) {
                imageLoader.loadImage(image.img, holder.imageInfoIv,
                        R.drawable.default_image);
            } else {
                holder.imageInfoIv.setImageResource(R.drawable.local_picture_default);
            }
        }
    }

    public ImageGridAdapter$ViewHolder createImageViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.grid_item_image, parent, false);
        ImageGridAdapter$ViewHolder viewHolder = new ImageGridAdapter$ViewHolder(context, view, images);

        return viewHolder;
    }
}
