package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.http.HttpRequester;
import com.weltalia.ralvonex.model.PersonProductInfo;

import java.util.ArrayList;

/**
 * My works in a grid: cell 0 adds pictures, cells 1..n are the works (index - 1).
 */
public class PersonProductGridAdapter extends RecyclerView.Adapter<PersonProductGridAdapter.ViewHolder> {

    private Context context;
    private ArrayList<PersonProductInfo> products;
    HttpRequester imageLoader;

    public PersonProductGridAdapter(Context context, ArrayList<PersonProductInfo> products) {
        this.context = context;
        this.products = products;
        imageLoader = AgHttp.getInstance(this.context);
    }

    @Override
    public int getItemCount() {
        return products.size() + 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_image, parent, false);
        return new ViewHolder(view, context, products);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position == 0) {
            holder.imageInfoIv.setImageResource(R.drawable.person_product_add);
            return;
        }
        PersonProductInfo product = products.get(position - 1);
        if (product.img != null && !"".equals(product.img)) {
            imageLoader.loadImage(product.img, holder.imageInfoIv, R.drawable.default_image);
        } else {
            holder.imageInfoIv.setImageResource(R.drawable.default_image);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageInfoIv;

        public ViewHolder(View itemView, Context context, ArrayList<PersonProductInfo> products) {
            super(itemView);
            imageInfoIv = (ImageView) itemView.findViewById(R.id.imageInfo_iv);
            itemView.setOnClickListener(new PersonProductClickListener(this, context, products));
        }
    }
}
