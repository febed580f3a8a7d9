package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.weltalia.ralvonex.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The phone's pictures in a grid, each with a check box. The checked positions are kept in
 * selectedMap in the order they were picked; PickPictureCheckListener applies the limits and
 * writes the count on the confirm button.
 */
public class PickPictureAdapter extends RecyclerView.Adapter<PickPictureAdapter.ViewHolder> {

    Context context;
    private ArrayList<String> paths;
    Button confirmView;
    /** One picture at most (chat). */
    boolean isSinglePick;
    /** The count shows as "(n)" instead of "(n/9)" (profile form). */
    boolean showPlainCount;
    Map<Integer, Boolean> selectedMap = new LinkedHashMap<Integer, Boolean>();

    public PickPictureAdapter(Context context, ArrayList<String> paths, Button confirmView,
                              boolean isSinglePick, boolean showPlainCount) {
        this.context = context;
        this.paths = paths;
        this.confirmView = confirmView;
        this.isSinglePick = isSinglePick;
        this.showPlainCount = showPlainCount;
    }

    /** The paths of the checked pictures, in the order they were picked. */
    public ArrayList<String> getSelectedPaths() {
        ArrayList<String> selected = new ArrayList<String>();
        for (Map.Entry<Integer, Boolean> entry : selectedMap.entrySet()) {
            if (entry.getValue()) {
                selected.add(paths.get(entry.getKey()));
            }
        }
        return selected;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_pick_picture, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(context).load(paths.get(position)).placeholder(R.drawable.local_picture_default)
                .centerCrop().into(holder.pictureIv);
        holder.checkBoxCb.setChecked(selectedMap.containsKey(position));
        holder.checkBoxCb.setOnClickListener(new PickPictureCheckListener(this, holder, position));
        holder.pictureIv.setOnClickListener(new PickPictureOpenGalleryListener(holder, context, paths));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pictureIv;
        CheckBox checkBoxCb;

        public ViewHolder(View itemView) {
            super(itemView);
            pictureIv = (ImageView) itemView.findViewById(R.id.pick_picture_iv);
            checkBoxCb = (CheckBox) itemView.findViewById(R.id.pick_picture_cb);
        }
    }
}
