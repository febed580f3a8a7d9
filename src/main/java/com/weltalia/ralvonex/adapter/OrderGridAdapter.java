package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.http.HttpRequester;
import com.weltalia.ralvonex.model.Order;
import com.ralvonex.util.ViewUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class OrderGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context context;
	private ArrayList<Order> orders;
	HttpRequester http;

	public OrderGridAdapter(Context context, ArrayList<Order> orders) {
		this.context = context;
		this.orders = orders;
	}

	@Override
	public int getItemCount() {

		return orders.size();
	}

	// 1：订单项，0：加载更多进度条
	@Override
	public int getItemViewType(int position) {

		return orders.get(position)!=null? 1 : 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		if (viewType==1) {
			View view = LayoutInflater.from(parent.getContext()).inflate(2130968700, parent, false);
			viewHolder = new OrderGridAdapter$ViewHolder(context, view, orders);
		} else {
			View view = LayoutInflater.from(parent.getContext()).inflate(2130968728, parent, false);
			viewHolder = new OrderGridAdapter$ProgressViewHolder(context, view);
		}
	    return viewHolder;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
		Log.d("OrderGridAdapter", "Element " + position + " set.");
		
		if (viewHolder instanceof OrderGridAdapter$ViewHolder) {
			OrderGridAdapter$ViewHolder holder = (OrderGridAdapter$ViewHolder) viewHolder;
			http = AgHttp.getInstance(context);

			Order order = orders.get(position);
			if(order.img!=null && !"".equals(order.img)) {
				http.loadImage(order.img, holder.orderImageRi, 2130837645);
			} else {
				holder.orderImageRi.setImageResource(2130837645);
			}
			if ("1".equals(order.type)) {
				holder.orderPayDescTv.setBackgroundResource(2130837591);
				String pricePre = context.getString(2131099772);
				holder.orderPayDescTv.setText(String.format(pricePre, order.price));
			} else if ("3".equals(order.type)) {
				holder.orderPayDescTv.setBackgroundResource(2130837589);
				String pricePre = context.getString(2131099771);
				holder.orderPayDescTv.setText(String.format(pricePre, order.price));
			}

			holder.orderThemeTv.setText(order.title);

			if(!ViewUtil.isBlank(order.starttime)){
				try {
					SimpleDateFormat origin = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
					Date dateTime = origin.parse(order.starttime);

					SimpleDateFormat formatter = new SimpleDateFormat ("MM月dd日", Locale.CHINA);
                    String time = formatter.format(dateTime);
                    holder.orderTimeTv.setText(time);
				} catch (ParseException e) {
					e.printStackTrace();
					holder.orderTimeTv.setText("");
				}
			}

			holder.orderLocationTv.setText(order.city);

			if(order.avastr!=null && !"".equals(order.avastr)) {
				http.loadImage(order.avastr, holder.publishImgBiv, 2130837879);
			} else {
				holder.publishImgBiv.setImageResource(2130837879);
			}
		} else if(viewHolder instanceof OrderGridAdapter$ProgressViewHolder) {
			OrderGridAdapter$ProgressViewHolder progressViewHolder = (OrderGridAdapter$ProgressViewHolder) viewHolder;
			progressViewHolder.progressBar.setIndeterminate(true);
		}
	}

}
