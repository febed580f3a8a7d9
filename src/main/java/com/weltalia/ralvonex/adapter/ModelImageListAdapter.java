/*
 * Shows a list of activity model images, one row per entry of imageList, with a single row type.
 * onCreateViewHolder delegates to createImageViewHolder. onBindViewHolder casts every holder back
 * to ModelImageListAdapter$ViewHolder before loadImage fills it through Glide.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.model.ActivityModelImg;
import com.ralvonex.util.ViewUtil;

import java.util.ArrayList;

public class ModelImageListAdapter extends RecyclerView.Adapter{

    private Context context;
    private ArrayList<ActivityModelImg> imageList;
    public ModelImageListAdapter(Context context, ArrayList<ActivityModelImg> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        return createImageViewHolder(group, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because createImageViewHolder is the only holder this adapter creates.
        loadImage((ModelImageListAdapter$ViewHolder) viewHolder, i);
    }


    public void loadImage(ModelImageListAdapter$ViewHolder holder, int position) {
        Log.d("ModelImageListAdapter","Element " + position + " set.");
        ActivityModelImg modelImg = imageList.get(position);
        // A null entry or a blank image URL skips the load and clears the image.
        if(modelImg != null && !ViewUtil.isBlank(modelImg.img)){
            Glide.with(context).load(modelImg.img).into(holder.descImageIv);
        } else {
            // Clearing matters because a recycled row would otherwise keep the previous row's
            // picture.
            holder.descImageIv.setImageDrawable(null);
        }
    }

    /**
     * Receives the view type from onCreateViewHolder under the name position and doesn't read it.
     * Each holder shares the adapter's imageList with its click listener.
     */
    public ModelImageListAdapter$ViewHolder createImageViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_model_image_item, parent, false);
        // 在inflate的时候就对改item的对象进行初始化.
        ModelImageListAdapter$ViewHolder vh = new ModelImageListAdapter$ViewHolder(context, view, imageList);

        return vh;
    }
}
