/*
 * Feeds a RecyclerView with liked products, one cell per entry of productList. A null entry has
 * view type 0 and is shown as an indeterminate progress row; any other entry has type 1 and
 * becomes a product cell. onCreateViewHolder picks the layout and holder class from that type, and
 * onBindViewHolder tells the two apart again by holder class before filling the views. The list is
 * kept by reference, not copied, so changes made to it elsewhere show up on the next count or
 * bind.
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
import com.ralvonex.util.ViewUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class LikeProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<Production> productList;
    HttpRequester imageLoader;
    public LikeProductListAdapter(Context context, ArrayList<Production> productList) {
        this.context = context;
        this.productList = productList;
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: three products followed by null give types 1, 1, 1, 0, so the last row is the
        // spinner.
        return productList.get(position) != null ? 1 : 0;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh = null;
        if (viewType == 1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.like_product_grid_item, parent, false);
            // 在inflate的时候就对改item的对象进行初始化.
            vh = new LikeProductListAdapter$ViewHolder(context, view, productList);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_product_list_progress, parent, false);
            // 在inflate的时候就对改item的对象进行初始化.
            vh = new LikeProductListAdapter$ProgressViewHolder(context, view);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.d("LikeProductListAdapter","Element " + position + " set.");

        if(holder instanceof LikeProductListAdapter$ViewHolder){
            LikeProductListAdapter$ViewHolder viewHolder = (LikeProductListAdapter$ViewHolder)holder;
            imageLoader = AgHttp.getInstance(context);
            Production production = productList.get(position);
            // A null or empty icon URL sets default_head directly; otherwise default_head is also
            // passed to loadImage along with the URL.
            if(production.icon != null && !"".equals(production.icon)){
                imageLoader.loadImage(production.icon, viewHolder.productCoverFiv, R.drawable.default_head);
            } else {
                viewHolder.productCoverFiv.setImageResource(R.drawable.default_head);
            }

            viewHolder.productTitleTv.setText(production.name);
            if(!ViewUtil.isBlank((production.addtime))){
                Date sysDate = null;
                try {
                    // The stored time must parse as year-month-day hours:minutes:seconds and is
                    // shown as a two-digit month and day with the 月 and 日 suffixes. A value that
                    // doesn't parse leaves the field empty.
                    sysDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(production.addtime);
                    SimpleDateFormat fmt = new SimpleDateFormat("MM月dd日",Locale.CHINA);

                    viewHolder.pPublishTimeTv.setText(fmt.format(sysDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                    viewHolder.pPublishTimeTv.setText("");
                }

            } else {
                // Blank times also clear the text, because recycled holders still hold the
                // previous item's value.
                viewHolder.pPublishTimeTv.setText("");
            }

            viewHolder.pPublishNumTv.setText(production.nums + "张");
        } else if (holder instanceof LikeProductListAdapter$ProgressViewHolder){
            LikeProductListAdapter$ProgressViewHolder progressViewHolder = (LikeProductListAdapter$ProgressViewHolder)holder;
            progressViewHolder.progressBar.setIndeterminate(true);
        }
    }

}
