/*
 * Shows uploaded Production entries as rows with a cover image. The row count comes from the list
 * passed in, which is kept by reference. onCreateViewHolder inflates item_uploadproduct through
 * createItemViewHolder, and onBindViewHolder casts the holder and calls bindItem. bindItem sets
 * only the cover, leaving the title and publisher views as they were inflated.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.model.Production;

import java.util.ArrayList;

public class UploadedProductListAdapter extends RecyclerView.Adapter {
    /**
     * Passed to each new holder's constructor and not otherwise read here.
     */
    private Context context;
    private ArrayList<Production> productList;

    public UploadedProductListAdapter(Context context, ArrayList<Production> productList) {
        this.context = context;
        this.productList = productList;
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemViewHolder.
        bindItem((UploadedProductListAdapter$ViewHolder) holder, position);
    }

    public void bindItem(UploadedProductListAdapter$ViewHolder holder, int position) {
        Log.d("UploadedProListAdapter", "Element " + position + " set.");

        // Every remainder of position % 4 sets the activity1 drawable, so positions 2 and 6, for
        // example, show the same cover. The list entries are not read here.
        switch (position % 4) {
            case 0:
                holder.productCoverFiv.setImageResource(R.drawable.activity1);
                break;
            case 1:
                holder.productCoverFiv.setImageResource(R.drawable.activity1);
                break;
            case 2:
                holder.productCoverFiv.setImageResource(R.drawable.activity1);
                break;
            case 3:
                holder.productCoverFiv.setImageResource(R.drawable.activity1);
                break;
        }
    }

    public UploadedProductListAdapter$ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_uploadproduct, parent, false);
        UploadedProductListAdapter$ViewHolder viewHolder = new UploadedProductListAdapter$ViewHolder(context, view);
        return viewHolder;
    }
}
