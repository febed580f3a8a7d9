/*
 * Holds the views of one deletable message row and keeps the tab's unread marker in step with the
 * message list. The constructor binds the annotated fields through ButterKnife, then attaches a
 * row click listener built from this holder, the shared message list, the adapter and the context.
 * notifyUnreadChanged is a static entry point into the private updateUnreadDot, which scans the
 * list and shows or hides a view on the TabActivity.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daimajia.swipe.SwipeLayout;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.model.Message;
import com.weltalia.ralvonex.ui.TabActivity;
import com.weltalia.ralvonex.ui.widget.BezelImageView;

import java.util.ArrayList;

public class MsgListWithDeleteAdapter$ViewHolder extends RecyclerView.ViewHolder {

		/**
		 * updateUnreadDot casts this to TabActivity, so the context passed in must be that
		 * activity or a ClassCastException follows.
		 */
		private Context context;
		
		@InjectView(R.id.swipe)
		SwipeLayout swipeLayout;
		
		@InjectView(R.id.delete_msg_btn)
		ImageButton deleteBtn;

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

		public MsgListWithDeleteAdapter$ViewHolder(final MsgListWithDeleteAdapter adapter,
				final Context context, final ArrayList<Message> messages, View itemView) {
			super(itemView);
			this.context = context;
			// The annotated fields stay null until this call fills them from itemView.
			ButterKnife.inject(this, itemView);

			itemView.setOnClickListener(new MsgItemClickListener(this, messages, 
					adapter, context));
		}

		/**
		 * The raw ArrayList is handed unchecked to the typed helper.
		 */
		static void notifyUnreadChanged(MsgListWithDeleteAdapter$ViewHolder holder,
				ArrayList messages) {
			holder.updateUnreadDot(messages);
		}

		// Shows the tab's unread marker while any message is still unread.
		private void updateUnreadDot(ArrayList<Message> messages) {
			boolean hasUnreadMsg = false;
			for (Message m : messages) {
				// Only the exact string "0" counts as unread; null or any other value counts as
				// read, so an empty list hides the marker.
				if ("0".equals(m.is_read)) {
					hasUnreadMsg = true;
					break;
				}
			}
			if (hasUnreadMsg) {
				((TabActivity) context).mMsgUnreadView.setVisibility(View.VISIBLE);
			} else {
				((TabActivity) context).mMsgUnreadView.setVisibility(View.GONE);
			}
		}
	}
