/*
 * Holds the views and per-row state of one model-list row, and sets up the nested three-column
 * grid of images inside it. The constructor injects the annotated fields first, then wires the
 * image RecyclerView. The decoration and the image adapter are both built with the same imageList
 * object, which ModelListAdapter.bindModel later refills before notifying imageAdapter.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.model.ActivityModelImg;
import com.weltalia.ralvonex.ui.widget.ColumnGridLayoutManager;
import com.weltalia.ralvonex.ui.widget.ModelImgRecyclerView;

import java.util.ArrayList;

public class ModelListAdapter$ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The owning adapter, handed to the touch and click listeners set up in the constructor.
         */
        final ModelListAdapter adapter;

        @InjectView(R.id.model_img_listview)
        ModelImgRecyclerView imageListRv;

        @InjectView(R.id.delete_item_imgbtn)
        ImageButton deleteBtn;

        @InjectView(R.id.model_name)
        TextView modelNameTv;

        @InjectView(R.id.model_intro)
        TextView modelIntroTv;

        /**
         * Refilled in place by bindModel rather than reassigned, because the decoration and
         * imageAdapter were given this very list object.
         */
        ArrayList<ActivityModelImg> imageList = new ArrayList<>();
        ColumnGridLayoutManager layoutManager;
        ModelImageListAdapter imageAdapter;

        public ModelListAdapter$ViewHolder(final ModelListAdapter adapter, final Context context, View v) {
            super(v);
            this.adapter = adapter;
            // Must run before the lines below, which dereference imageListRv; until injection that
            // field is null.
            ButterKnife.inject(this, v);
            imageListRv.setHasFixedSize(true);
            layoutManager = new ColumnGridLayoutManager(context, 3);
            imageListRv.setLayoutManager(layoutManager);
            imageListRv.setItemAnimator(new DefaultItemAnimator());
            // The decoration gets the holder and the shared list, so it sees the same images the
            // adapter shows.
            imageListRv.addItemDecoration(new ModelImageItemDecoration(this, this.imageList));
            imageAdapter = new ModelImageListAdapter(context, this.imageList);
            imageListRv.setAdapter(imageAdapter);
            imageListRv.setOnTouchListener(new ModelTouchListener(this, adapter));
            v.setOnClickListener(new ModelNoOpClickListener(this, adapter));
        }

    }
