package com.weltalia.ralvonex.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralvonex.util.HeaderViewHolder;

/**
 * An adapter whose first row is the header view; content row i is adapter position i + 1.
 * Subclasses give the content rows through the ContentItem methods.
 */
public abstract class RecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 100;

    private final Context context;

    private View headerView;

    public RecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public void setHeaderView(View view) {
        this.headerView = view;
    }

    @Override
    public final int getItemCount() {
        return getContentItemCount() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : getContentItemViewType(position - 1);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ? new HeaderViewHolder(headerView)
                : onCreateContentItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position > 0) {
            onBindContentItemView((VH) holder, position - 1);
        }
    }

    public abstract int getContentItemCount();

    /**
     * Must not return 100, the header's type.
     */
    public abstract int getContentItemViewType(int position);

    public abstract VH onCreateContentItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindContentItemView(VH holder, int position);
}
