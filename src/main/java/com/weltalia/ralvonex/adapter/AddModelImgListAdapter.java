/*
 * Shows a list of image paths or URLs, one image view per row, loading each with Glide. The list
 * is held by reference, and the item count follows its size. A null list yields zero rows.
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

import java.util.ArrayList;

public class AddModelImgListAdapter extends RecyclerView.Adapter<AddModelImgListAdapter$ViewHolder> {

    private Context context;
    private ArrayList<String> imagePaths;

    public AddModelImgListAdapter(Context context, ArrayList<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getItemCount() {
        // Guarding against a null list lets the adapter be built before any paths exist. The
        // RecyclerView then simply shows nothing.
        if(imagePaths != null) {
            return imagePaths.size();
        } else {
            return 0;
        }
    }

    @Override
    public AddModelImgListAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_desc_image, parent, false);
        return new AddModelImgListAdapter$ViewHolder(context, v);
    }

    @Override
    public void onBindViewHolder(AddModelImgListAdapter$ViewHolder holder, int position) {
        Log.d("AddModelImgListAdapter", "Element " + position + " set.");

        // Get element from your dataset at this position and replace the contents of the view with that element
        String data = imagePaths.get(position);
        // 绘制图片
        if (data != null && !"".equals(data)) {
            // For a null or empty path nothing is loaded, and a recycled view keeps whatever image
            // it showed before. Glide is bound to the adapter's context, not to the parent view's
            // context.
            Glide.with(context).load(data).into(holder.descImageIv);
        }

    }

}
