/*
 * Feeds a RecyclerView from a list of MessageOpt entries in which a null entry stands for a
 * loading row. getItemViewType maps each position to 1 or 0. onCreateViewHolder turns that type
 * into a message holder or a progress holder, and onBindViewHolder fills a message holder's views
 * from the entry at that position. The messages list is shared by reference with the caller and
 * with every message holder's click listener, so any change to it needs a matching RecyclerView
 * notify call.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.http.HttpRequester;
import com.weltalia.ralvonex.model.MessageOpt;
import com.ralvonex.util.ViewUtil;

import java.util.ArrayList;

public class MsgOptUserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private ArrayList<MessageOpt> messages;
	private Context context;
	HttpRequester imageLoader;

	public MsgOptUserListAdapter(Context context, ArrayList<MessageOpt> activities) {
		this.context = context;
		this.messages = activities;
	}

	@Override
	public int getItemCount() {
		return messages.size();
	}

	// 1 for a message item, 0 for the loading placeholder (null entry)
	@Override
	public int getItemViewType(int position) {
		return messages.get(position) != null ? 1 : 0;	
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position){
		RecyclerView.ViewHolder viewHolder;
		View   v;
		if (position == 1) {
			v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_user_msg_opt, viewGroup, false);
			viewHolder = new MsgOptUserListAdapter$ViewHolder(context, v, messages);
		} else {
			v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_progress, viewGroup, false);
			viewHolder = new MsgOptUserListAdapter$ProgressViewHolder(context, v);
		}

		return viewHolder;		
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Log.d("UserListAdapter", "Element " + position + " set.");
		if(holder instanceof MsgOptUserListAdapter$ViewHolder){
			MsgOptUserListAdapter$ViewHolder viewHolder = (MsgOptUserListAdapter$ViewHolder)holder;

			imageLoader = AgHttp.getInstance(context);

			MessageOpt message = messages.get(position);

			if (message != null) {

				// A missing or empty avatar URL shows the default icon directly; otherwise
				// loadImage also receives the default icon resource alongside the URL.
				if (message.avastr != null && !"".equals(message.avastr)) {
					imageLoader.loadImage(message.avastr, viewHolder.userImgBiv, R.drawable.user_icon_default);
				} else {
					viewHolder.userImgBiv.setImageResource(R.drawable.user_icon_default);
				}

				viewHolder.userNicknameTv.setText(message.username);

				// Each optional text is cleared before its check because holders are recycled.
				// Without that, a row whose value is blank or "0" would keep the previous entry's
				// text; for example, distance "0" leaves the location empty.
				viewHolder.userLocationTv.setText("");
				if (!ViewUtil.isBlank(message.distance) && !"0".equals(message.distance)) {
					viewHolder.userLocationTv.setText(String.format(
							context.getString(R.string.msg_realtime_order_distance), message.distance));
				}
				viewHolder.userLikeNumTv.setText("");
				if (!ViewUtil.isBlank(message.totallikenum) && !"0".equals(message.totallikenum)) {
					viewHolder.userLikeNumTv.setText(String.format(
							context.getString(R.string.user_like_num), Integer.valueOf(message.totallikenum)));
				}

				// role 3 shows the role label, with a badge when is_check is 1
				if (message.role == null || "".equals(message.role.trim()) || 3 != Integer.valueOf(message.role)) {
					viewHolder.userRolesTv.setVisibility(View.GONE);
					viewHolder.userRolesTv.setCompoundDrawables(null, null, null, null);
				} else{
					if (1 == Integer.valueOf(message.is_check)) {
						context.getResources();
						Drawable userRolesDrawable = ContextCompat.getDrawable(context, R.drawable.cert_cameraman);
						// setCompoundDrawables draws nothing without bounds, so the bounds are set
						// to the drawable's minimum size first.
						userRolesDrawable.setBounds(0, 0, userRolesDrawable.getMinimumWidth(), userRolesDrawable.getMinimumHeight());
						viewHolder.userRolesTv.setVisibility(View.VISIBLE);
						viewHolder.userRolesTv.setCompoundDrawables(userRolesDrawable, null, null, null);
					} else{
						viewHolder.userRolesTv.setVisibility(View.VISIBLE);
						viewHolder.userRolesTv.setCompoundDrawables(null, null, null, null);
					}
				}

				// products is the same list the nested adapter reads, so it is cleared and
				// refilled in place and the adapter is then notified. An entry with no carmen
				// items leaves the grid empty.
				viewHolder.products.clear();
				if (messages!=null && messages.get(position).carmen != null && messages.get(position).carmen.size()>0) {
					viewHolder.products.addAll(messages.get(position).carmen);
				}
				viewHolder.productAdapter.notifyDataSetChanged();

				viewHolder.userOrderNumTv.setText("");
				if (!ViewUtil.isBlank(message.ypnum) && !"0".equals(message.ypnum)) {
					viewHolder.userOrderNumTv.setText(String.format(
							context.getString(R.string.user_order_num), Integer.valueOf(message.ypnum)));
				}
				viewHolder.userMobileTv.setText("");
				if (!ViewUtil.isBlank(message.mobile)&& !"0".equals(message.mobile)) {
					// The number itself is shown only when is_agree is exactly "1"; any other
					// value shows a fixed placeholder text in the same format.
					if ("1".equals(message.is_agree)) {
						viewHolder.userMobileTv.setText(String.format(
								context.getString(R.string.user_mobile), message.mobile));
					} else {
						viewHolder.userMobileTv.setText(String.format(
								context.getString(R.string.user_mobile), "保密，接受约拍后显示"));
					}
				}

				// Cleared first so a recycled row with a blank or unmatched mstype shows no icon.
				// The mstype values 1 to 4 each pick one icon; for example, "3" selects msg_neg.
				viewHolder.msgTypeIv.setImageDrawable(null);
				if (!ViewUtil.isBlank(message.mstype)) {
					switch (Integer.valueOf(message.mstype)) {
					case 1:
						viewHolder.msgTypeIv.setImageResource(R.drawable.msg_push);
						break;

					case 2:
						viewHolder.msgTypeIv.setImageResource(R.drawable.msg_orded);
						break;
					case 3:
						viewHolder.msgTypeIv.setImageResource(R.drawable.msg_neg);
						break;
					case 4:
						viewHolder.msgTypeIv.setImageResource(R.drawable.msg_agree);
						break;

					default:
						break;
					}
				}
			}

		} else if (holder instanceof MsgOptUserListAdapter$ProgressViewHolder) {
			((MsgOptUserListAdapter$ProgressViewHolder)holder).progressBar.setIndeterminate(true);
		}
	}
}
