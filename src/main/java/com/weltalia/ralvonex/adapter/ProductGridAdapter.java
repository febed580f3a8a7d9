/*
 * Feeds a RecyclerView from a list of Production entries, where a null entry stands for a loading
 * row. getItemViewType picks the row kind from whether the entry is null, and onCreateViewHolder
 * inflates a product cell or a progress cell to match. onBindViewHolder then fills the product
 * image through the shared imageLoader or sets the spinner going. The list is kept by reference,
 * so the caller's edits show up here once the adapter is notified.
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
import com.weltalia.ralvonex.model.Production;

import java.util.ArrayList;

public class ProductGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Codes returned by getItemViewType and tested in onCreateViewHolder: 1 marks a product row
     * and 0 a null placeholder row.
     */
    private final int VIEW_TYPE_ITEM = 1;
    private final int VIEW_TYPE_PROGRESS = 0;

    private Context context;
    private ArrayList<Production> productList;
    HttpRequester imageLoader;

    public ProductGridAdapter(Context context, ArrayList<Production> productList) {
        this.context = context;
        this.productList = productList;
        // One requester is fetched when the adapter is built and reused for every image bind.
        imageLoader = AgHttp.getInstance(this.context);
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for the list [p1, p2, null], positions 0 and 1 give VIEW_TYPE_ITEM and position
        // 2 gives VIEW_TYPE_PROGRESS, so a trailing null shows a spinner.
        return productList.get(position) != null ? VIEW_TYPE_ITEM : VIEW_TYPE_PROGRESS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        if (viewType == VIEW_TYPE_ITEM) {
            // Inflates with attachToRoot false because RecyclerView attaches the row itself.
            // Product cells also receive the full list, which they pass on to their click
            // listener.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
            viewHolder = new ProductGridAdapter$ViewHolder(context, view, productList);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
            viewHolder = new ProductGridAdapter$ProgressViewHolder(context, view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.d("ProductGridAdapter", "Element " + position + " set.");

        // Branches on the holder's class rather than the view type. The two agree because
        // onCreateViewHolder builds holders by type.
        if (holder instanceof ProductGridAdapter$ViewHolder) {
            ProductGridAdapter$ViewHolder viewHolder = (ProductGridAdapter$ViewHolder) holder;

            // 转载图片
            Production pro = productList.get(position);
            // A null or empty icon skips the loader and shows the activity1 drawable at once. Any
            // other icon goes to loadImage with activity1 as the third argument.
            if (pro.icon != null && !"".equals(pro.icon)) {
                imageLoader.loadImage(pro.icon, viewHolder.descImageIv, R.drawable.activity1);
            } else {
                viewHolder.descImageIv.setImageResource(R.drawable.activity1);
            }
        } else if (holder instanceof ProductGridAdapter$ProgressViewHolder) {
            ProductGridAdapter$ProgressViewHolder loadingViewHolder = (ProductGridAdapter$ProgressViewHolder) holder;
            // Indeterminate mode animates the bar without needing a progress value.
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }
}
