/*
 * Shows a list of ActivityModel entries, one inflated list_item_model row each, and marks at most
 * one row as swiped so that only that row shows its delete button. onCreateViewHolder and
 * onBindViewHolder forward to createModelViewHolder and bindModel. bindModel fills the name,
 * description and nested image list, then sets the delete button from swipedPosition. The models
 * list is kept by reference, so getItemCount follows the caller's list.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.model.ActivityModel;

import java.util.ArrayList;

public class ModelListAdapter extends RecyclerView.Adapter {

    ArrayList<ActivityModel> models;
    private Context context;

    /**
     * -1 means no row is swiped. Each instance of this adapter keeps its own value.
     */
    private int swipedPosition = -1;
    private int pendingPosition = -1;

    /** Marks the row that shows its delete button (-1: none). */
    public void setSwipedPosition(int position) {
        // Only stores the value: rows already on screen keep their button visibility until they
        // are bound again.
        swipedPosition = position;
    }

    public ModelListAdapter(Context context, ArrayList<ActivityModel> models) {
        Log.v("ModelListAdapter", "Adapter init ======");
        this.context = context;
        this.models = models;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createModelViewHolder(parent, viewType);
    }

    @Override
    public
    void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindModel(((ModelListAdapter$ViewHolder) holder), position);
    }

    /**
     * Holders are recycled, so every view state this row needs is set again here rather than
     * assumed.
     */
    public void bindModel(ModelListAdapter$ViewHolder holder, int position) {
        Log.d("ModelListAdapter", "Element " + position + " set.");

        ActivityModel model = models.get(position);

        // A null entry leaves the name, intro and images the recycled holder last showed; only the
        // delete button is still updated.
        if (model != null) {
            holder.modelNameTv.setText(model.name);
            holder.modelIntroTv.setText(model.des);

            // Reset imageList and notify list data change
            holder.imageList.clear();
            if (model.modelimg != null && model.modelimg.size() > 0) {
                holder.imageList.addAll(model.modelimg);
            }
            holder.imageAdapter.notifyDataSetChanged();
        }

        Log.d("ModelListAdapter", "swipe left " + swipedPosition);
        // Example: after setSwipedPosition(2), row 2 shows the button and every other row hides
        // it; with -1 no position matches, so all are hidden.
        if (swipedPosition == position) {
            holder.deleteBtn.setVisibility(View.VISIBLE);
        } else {
            holder.deleteBtn.setVisibility(View.GONE);
        }
        // A new listener on each bind carries the current position, replacing the one from the row
        // this holder showed before.
        holder.deleteBtn.setOnClickListener(new ModelDeleteClickListener(this, position, holder));

    }

    /**
     * viewType is ignored: every row uses the same layout.
     */
    public ModelListAdapter$ViewHolder createModelViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false, so the row gets the parent's layout params while
        // RecyclerView attaches it itself.
        View modelItemLayout =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_model, parent, false);
        ModelListAdapter$ViewHolder modelVH = new ModelListAdapter$ViewHolder(this, context, modelItemLayout);

        return modelVH;

    }

}
