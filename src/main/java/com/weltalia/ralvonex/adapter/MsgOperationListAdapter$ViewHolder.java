/*
 * Holds the views of one expandable message row, including an action bar for viewing a profile,
 * agreeing or rejecting. The constructor binds all fields through ButterKnife, then sets a row
 * click listener that receives this holder and the adapter. The context argument is accepted but
 * not stored.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.ui.widget.BezelImageView;

public class MsgOperationListAdapter$ViewHolder extends RecyclerView.ViewHolder {
		@InjectView(R.id.msg_container_ll)
		LinearLayout msgContainerLl;
		@InjectView(R.id.order_msg_rl)
		RelativeLayout orderMsgRl;

		@InjectView(R.id.img)
		BezelImageView imageBiv;
		@InjectView(R.id.unread)
		ImageView readStatusIv;
		@InjectView(R.id.title)
		TextView titleTv;
		@InjectView(R.id.desc)
		TextView descTv;
		@InjectView(R.id.time)
		TextView timeTv;

		@InjectView(R.id.msg_operation_ll)
		LinearLayout msgOperationLl;
		@InjectView(R.id.chat_view_profile)
		TextView chatViewProfile;
		@InjectView(R.id.chat_agree)
		TextView chatAgree;
		@InjectView(R.id.chat_negative)
		TextView chatNegative;

		public MsgOperationListAdapter$ViewHolder(Context context, View itemView,
				final RecyclerView.Adapter adapter) {
			super(itemView);
			// The annotated fields stay null until this call fills them from itemView.
			ButterKnife.inject(this, itemView);

			itemView.setOnClickListener(new ExpandItemClickListener(this, adapter));
		}
	}
