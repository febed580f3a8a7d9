/*
 * Feeds a RecyclerView with the user's activities, where a null entry marks a loading row, and
 * supports deleting an entry. View type 1 builds an activity holder and any other type builds a
 * progress holder. onBindViewHolder fills an activity row and wires its edit button with the
 * current position. deleteActivity posts the delete request and hands the adapter and position to
 * a response listener. removeItem drops an entry from the shared list and notifies the
 * RecyclerView.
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
import com.weltalia.ralvonex.model.Activity;
import com.weltalia.ralvonex.model.AgResponse;
import com.ralvonex.util.PreferenceUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class MyActivityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	ArrayList<Activity> activities;
	Context context;
	HttpRequester imageLoader;

	public MyActivityListAdapter(Context context, ArrayList<Activity> activities) {
		this.context = context;
		this.activities = activities;
	}

	@Override
	public int getItemCount() {
		return activities.size();
	}

	// 1 for an activity item, 0 for the loading placeholder (null entry)
	@Override
	public int getItemViewType(int position) {
		return activities.get(position) != null ? 1 : 0;	
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position){
		RecyclerView.ViewHolder viewHolder;
		View   v;
		if (position == 1) {
			v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_my_activity, viewGroup, false);
			viewHolder = new MyActivityListAdapter$ViewHolder(context, v, activities);
		} else {
			v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_progress, viewGroup, false);
			viewHolder = new MyActivityListAdapter$ProgressViewHolder(context, v);
		}

		return viewHolder;		
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Log.d("MyActivityListAdapter", "Element " + position + " set.");
		if(holder instanceof MyActivityListAdapter$ViewHolder){
			MyActivityListAdapter$ViewHolder viewHolder = (MyActivityListAdapter$ViewHolder)holder;

			imageLoader = AgHttp.getInstance(context);

			final Activity activity = activities.get(position);

			if (activity != null) {

				if (activity.img != null && !"".equals(activity.img)) {
					imageLoader.loadImage(activity.img, viewHolder.activityImageRi, R.drawable.default_image);
				} else {
					viewHolder.activityImageRi.setImageResource(R.drawable.default_image);
				}

				viewHolder.activityThemeTv.setText(activity.title);

				Date date;
				try {
					// starttime is read with the yyyy-MM-dd HH:mm:ss pattern and shown as month
					// and day with the pattern's literal characters, in the China locale. A string
					// that fails to parse leaves the time text empty.
					date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(activity.starttime);
					String dateString = new SimpleDateFormat("MM\u6708dd\u65e5", Locale.CHINA).format(date);
					viewHolder.activityTimeTv.setText(dateString);
				} catch (ParseException e) {
					e.printStackTrace();
					viewHolder.activityTimeTv.setText("");
				}

				viewHolder.activityLocationTv.setText(activity.city);

				if (activity.avastr != null && !"".equals(activity.avastr)) {
					imageLoader.loadImage(activity.avastr, viewHolder.publishImgBiv, R.drawable.user_icon_default);
				} else {
					viewHolder.publishImgBiv.setImageResource(R.drawable.user_icon_default);
				}

				// only the publisher may edit, and only while nobody has signed up
				String uid = PreferenceUtil.getString2(context, "uid", "");
				// The stored uid defaults to empty, and only a bmnum of exactly "0" counts.
				// Visibility is set in both branches because holders are recycled.
				if ("0".equals(activity.bmnum)
						&& activity.uid.equals(uid)) {
					viewHolder.listEditIb.setVisibility(View.VISIBLE);
				} else {
					viewHolder.listEditIb.setVisibility(View.GONE);
				}

				// A new listener is attached on every bind so it carries the current activity and
				// position rather than those of the entry this holder showed before.
				viewHolder.listEditIb.setOnClickListener(new MyActivityActionListener(this, activity, position));
			}

		} else if (holder instanceof MyActivityListAdapter$ProgressViewHolder) {
			((MyActivityListAdapter$ProgressViewHolder)holder).progressBar.setIndeterminate(true);
		}
	}
	
	/**
	 * Removes the entry at position from the shared list, then notifies the removal and a range
	 * change starting there, with the new list size as the count. Rows after it rebind and their
	 * edit listeners pick up the shifted positions; for example, removing 2 from a list of 5
	 * notifies the range (2, 4).
	 */
	final void removeItem(final int position) {
		this.activities.remove(position);
		notifyItemRemoved(position);
		notifyItemRangeChanged(position, this.activities.size());
	}

	/**
	 * Sends the stored token and the activity id to the activedel endpoint through
	 * requestIfCached. The response listener receives this adapter and the position, and errors go
	 * to IgnoreErrorListener. The method is static, so callers pass the adapter explicitly.
	 */
	static void deleteActivity(MyActivityListAdapter adapter, Context context, String aid, final int position) {
		AgHttp http = AgHttp.getInstance(context);
		HashMap<String, String> params = new HashMap<String,String>();
		params.put("token",PreferenceUtil.getString2(context, "token", ""));
		params.put("aid",aid);
		http.requestIfCached(AgResponse.class, 
				ServerAddress.url("/aapi/activedel"), 
				null, 
				params, 
				new MyActivityDeleteResponseListener(context, adapter, position), 
				new IgnoreErrorListener());
	}
}
