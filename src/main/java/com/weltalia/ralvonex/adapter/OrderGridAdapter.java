/*
 * Shows orders in a RecyclerView where a null entry becomes a load-more progress row.
 * getItemViewType picks the row type, onCreateViewHolder inflates grid_item_order or
 * list_item_progress, and onBindViewHolder fills each order cell with its cover, price badge,
 * title, start date, city and publisher avatar.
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

		// For example, [a, b, null] yields types 1, 1, 0, so only the last row shows a progress
		// bar.
		return orders.get(position)!=null? 1 : 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		if (viewType==1) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_order, parent, false);
			viewHolder = new OrderGridAdapter$ViewHolder(context, view, orders);
		} else {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_progress, parent, false);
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
			// A null or empty image URL sets default_image directly, so a recycled cell does not
			// keep the previous cover.
			if(order.img!=null && !"".equals(order.img)) {
				http.loadImage(order.img, holder.orderImageRi, R.drawable.default_image);
			} else {
				holder.orderImageRi.setImageResource(R.drawable.default_image);
			}
			// Type "1" uses bg_order_pay with order_pay_desc and type "3" uses bg_order_collect
			// with order_collect_desc. Both insert price through String.format, and any other type
			// leaves the badge's background and text as they were.
			if ("1".equals(order.type)) {
				holder.orderPayDescTv.setBackgroundResource(R.drawable.bg_order_pay);
				String pricePre = context.getString(R.string.order_pay_desc);
				holder.orderPayDescTv.setText(String.format(pricePre, order.price));
			} else if ("3".equals(order.type)) {
				holder.orderPayDescTv.setBackgroundResource(R.drawable.bg_order_collect);
				String pricePre = context.getString(R.string.order_collect_desc);
				holder.orderPayDescTv.setText(String.format(pricePre, order.price));
			}

			holder.orderThemeTv.setText(order.title);

			// A blank starttime skips formatting and leaves the time text as it was. Otherwise
			// yyyy-MM-dd HH:mm:ss becomes month and day plus 月 and 日, and a parse failure clears
			// the text.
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

			// A null or empty avatar URL sets user_icon_default directly instead of loading it.
			if(order.avastr!=null && !"".equals(order.avastr)) {
				http.loadImage(order.avastr, holder.publishImgBiv, R.drawable.user_icon_default);
			} else {
				holder.publishImgBiv.setImageResource(R.drawable.user_icon_default);
			}
		} else if(viewHolder instanceof OrderGridAdapter$ProgressViewHolder) {
			OrderGridAdapter$ProgressViewHolder progressViewHolder = (OrderGridAdapter$ProgressViewHolder) viewHolder;
			// Indeterminate mode keeps the bar spinning without a progress value while more orders
			// load.
			progressViewHolder.progressBar.setIndeterminate(true);
		}
	}

}
