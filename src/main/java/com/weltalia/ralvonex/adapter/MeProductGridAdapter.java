/*
 * Fills the content area of a header-capable RecyclerView adapter with the user's products in a
 * grid. The content section has three view types: 2 is a single placeholder row used when the list
 * is null or empty, 0 is a progress row for a null entry, and 1 is a product cell for any other
 * entry. createContentViewHolder maps each type to a layout and a holder. bindContentViewHolder
 * fills product cells and starts the spinner, but leaves the placeholder as inflated.
 * compactLayout only changes which placeholder layout is used.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.http.HttpRequester;
import com.weltalia.ralvonex.model.Production;
import com.ralvonex.util.RecyclerviewAdapterWithHeader;

import java.util.ArrayList;

public class MeProductGridAdapter extends RecyclerviewAdapterWithHeader<RecyclerView.ViewHolder>{

    private Context context2;
    private ArrayList<Production> productList;
    HttpRequester imageLoader;
    private boolean compactLayout = false;

    public MeProductGridAdapter(Context context, ArrayList<Production> productList) {
        super(context);
        this.context2 = context;
        this.productList = productList;
    }

    /**
     * Works like the two-argument form, but picks the compact placeholder layout when
     * compactLayout is true; the other constructor leaves it false.
     */
    public MeProductGridAdapter(Context context, ArrayList<Production> productList, boolean compactLayout) {
        super(context);
        this.context2 = context;
        this.productList = productList;
        this.compactLayout = compactLayout;
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_product_list_progress, parent, false);
            // 在inflate的时候就对改item的对象进行初始化.
            vh = new MeProductGridAdapter$ProgressViewHolder(context2, view);
        } else if(viewType == 2) {
            View view = null;
            if(compactLayout) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.me_product_grid_item2, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.me_product_grid_item, parent, false);
            }
            // 在inflate的时候就对改item的对象进行初始化.
            vh = new InjectedViewHolder(context2, view);
        } else {
            // getContentItemViewType only yields 0, 1 or 2, so this branch serves type 1.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.like_grid_item, parent, false);
            // 在inflate的时候就对改item的对象进行初始化.
            vh = new MeProductGridAdapter$ViewHolder(context2, view, productList);
        }

        return vh;
    }

    @Override
    public void bindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof MeProductGridAdapter$ViewHolder){
            MeProductGridAdapter$ViewHolder viewHolder = (MeProductGridAdapter$ViewHolder)holder;
            imageLoader = AgHttp.getInstance(context2);
            // The position indexes productList directly, matching getContentItemCount and
            // getContentItemViewType.
            Production production = productList.get(position);
            // Entries of type 1 are never null by getContentItemViewType, so this guard only matters
            // if the types change.
            if(production != null){
                if(production.icon != null && !"".equals(production.icon)){
                    imageLoader.loadImage(production.icon, viewHolder.productCoverFri, R.drawable.default_head);
                } else {
                    viewHolder.productCoverFri.setImageResource(R.drawable.default_head);
                }
                viewHolder.productNumTv.setText(production.nums);
            }
        } else if (holder instanceof MeProductGridAdapter$ProgressViewHolder){
            MeProductGridAdapter$ProgressViewHolder progressViewHolder = (MeProductGridAdapter$ProgressViewHolder)holder;
            progressViewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getContentItemCount() {
        // A null or empty list still reports one item so the placeholder row can be shown;
        // otherwise the count is the list size.
        return productList!= null&&productList.size()!=0?productList.size():1;
    }

    @Override
    public int getContentItemViewType(int position) {
        // Example: an empty list gives count 1 and type 2, while two products followed by null
        // give types 1, 1, 0.
        return productList!=null&&productList.size()!=0 ?(productList.get(position) != null ? 1 : 0):2;
    }
}
