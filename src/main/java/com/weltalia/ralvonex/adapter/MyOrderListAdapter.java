/*
 * Shows the user's orders in a RecyclerView, where a null entry in orders stands for a load-more
 * progress row. getItemViewType maps each entry to a row type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills order rows. The orders list is shared with holders
 * and listeners and is changed by removeItem, while deleteOrder sends the server request that
 * drives a removal.
 */
package com.weltalia.ralvonex.adapter;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.http.ServerAddress;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.http.HttpRequester;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.Order;
import com.ralvonex.util.PreferenceUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class MyOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * May contain null entries, and the same list object is passed to every order ViewHolder.
	 */
	ArrayList<Order> orders;
	Context context;
	HttpRequester http;

	public MyOrderListAdapter(Context context, ArrayList<Order> orders) {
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
		// For example, [orderA, orderB, null] yields types 1, 1, 0, so only the last row shows a
		// progress bar.
		return orders.get(position)!=null? 1 : 0;
	}

	@Override

	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		if (viewType==1) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_order, parent, false);
			viewHolder = new MyOrderListAdapter$ViewHolder(context, view, orders);
		} else {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_progress, parent, false);
			viewHolder = new MyOrderListAdapter$ProgressViewHolder(context, view);
		}
	    return viewHolder;
	}

	@Override

	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
		Log.d("MyOrderListAdapter", "Element " + position + " set.");
		
		if (viewHolder instanceof MyOrderListAdapter$ViewHolder) {
			MyOrderListAdapter$ViewHolder holder = (MyOrderListAdapter$ViewHolder) viewHolder;
			http = AgHttp.getInstance(context);

			final Order order = orders.get(position);
			if (order != null) {
				// A null or empty image URL sets default_image directly, so a recycled row does
				// not keep the previous order's picture.
				if(order.img!=null && !"".equals(order.img)) {
					http.loadImage(order.img, holder.orderImageRi, R.drawable.default_image);
				} else {
					holder.orderImageRi.setImageResource(R.drawable.default_image);
				}
				if(order.avastr!=null && !"".equals(order.avastr)) {
					http.loadImage(order.avastr, holder.publishImgBiv, R.drawable.user_icon_default);
				} else {
					holder.publishImgBiv.setImageResource(R.drawable.user_icon_default);
				}
				holder.orderThemeTv.setText(order.title);

                try {
                    // starttime must match yyyy-MM-dd HH:mm:ss. The output is the two-digit month
                    // and day followed by 月 and 日. If parsing fails, the time text is cleared
                    // instead.
                    SimpleDateFormat origin = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
                    Date dateTime = origin.parse(order.starttime);

                    SimpleDateFormat formatter = new SimpleDateFormat ("MM月dd日", Locale.CHINA);
                    String time = formatter.format(dateTime);
                    holder.orderTimeTv.setText(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                    holder.orderTimeTv.setText("");
                }

				holder.orderLocationTv.setText(order.city);

				String uid = PreferenceUtil.getString2(context, "uid", "");
				// The edit button is shown only when bm is "0" and the order's uid equals the uid
				// in preferences. Otherwise it is set to GONE, which also resets recycled rows.
				if("0".equals(order.bm) && order.uid.equals(uid)){
					holder.listEditIb.setVisibility(View.VISIBLE);
				} else {
					holder.listEditIb.setVisibility(View.GONE);
				}

				// The listener captures this adapter, the order and the position as they stand at
				// bind time.
				holder.listEditIb.setOnClickListener(new MyOrderActionListener(this, order, position));
			}
		} else if(viewHolder instanceof MyOrderListAdapter$ProgressViewHolder) {
			MyOrderListAdapter$ProgressViewHolder progressViewHolder = (MyOrderListAdapter$ProgressViewHolder) viewHolder;
			progressViewHolder.progressBar.setIndeterminate(true);
		}
	}

	/**
	 * Removes the entry from the shared list, reports the removal, then rebinds every later row so
	 * position-capturing listeners are refreshed. For example, removing index 2 from 5 items
	 * leaves 4 and rebinds 4 - 2 = 2 rows starting at index 2.
	 */
	final void removeItem(int position) {
		orders.remove(position);
		notifyItemRemoved(position);

        /* 使用正确方式更新列表内容 */
		notifyItemRangeChanged(position, orders.size() - position);
	}

	/**
	 * Posts the stored token and the order id as ypid to /aapi/ypdel. The response goes to
	 * MyOrderDeleteResponseListener with this adapter and position, and errors go to
	 * IgnoreOrderErrorListener.
	 */
	static void deleteOrder(final MyOrderListAdapter adapter, final Context context, String id, final int position) {
		AgHttp http =  AgHttp.getInstance(context);
		
        //设置参数
        HashMap<String, String> para = new HashMap<String, String>();
        para.put("token", PreferenceUtil.getString2(context, "token", ""));
        para.put("ypid", id);

        String url = ServerAddress.url("/aapi/ypdel");
        http.requestIfCached(AgResponse.class, url, null, para,
                new MyOrderDeleteResponseListener(context, adapter, position), new IgnoreOrderErrorListener());
    }
}
