/*
 * Shows the cover images of a list of productions in a RecyclerView that has one cell type. The
 * overridden create and bind methods delegate to the public createItemViewHolder and bindItem,
 * which inflate grid_item_order_detail_product and load each production's icon.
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

public class OrderDetailProductAdapter extends RecyclerView.Adapter {

	private Context context;
	private ArrayList<Production> productions;
	HttpRequester http;
	
	public OrderDetailProductAdapter(Context context, ArrayList<Production> productions) {
		this.context = context;
		this.productions = productions;
		
		// The HTTP helper is fetched once here, while both order adapters fetch it again on each
		// bind.
		http = AgHttp.getInstance(this.context);
	}

	@Override
	public int getItemCount() {
		return productions.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// This cast holds because createItemViewHolder is the only place this adapter creates
		// holders.
		bindItem((OrderDetailProductAdapter$ViewHolder) holder, position);
	}
	
	public void bindItem(final OrderDetailProductAdapter$ViewHolder viewHolder, final int position) {
		Log.d("OrderDetailProAdapter", "Element " + position + " set.");

		Production production = productions.get(position);
		// A null or empty icon sets default_image directly, so a recycled cell does not keep the
		// previous cover.
		if(production.icon!=null && !"".equals(production.icon)) {
			http.loadImage(production.icon, viewHolder.productCoverIv, R.drawable.default_image);
		} else {
			viewHolder.productCoverIv.setImageResource(R.drawable.default_image);
		}
	}

	public OrderDetailProductAdapter$ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_order_detail_product, parent, false);
		return new OrderDetailProductAdapter$ViewHolder(context, view, productions);
	}
}
