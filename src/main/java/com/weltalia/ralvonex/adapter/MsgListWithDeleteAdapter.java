/*
 * Turns a list of Message objects into swipeable rows with a delete button, and shows a progress
 * row for each null entry. onCreateViewHolder picks the row kind, and bindView maps the message
 * type and status fields to an icon, title and description. It also formats the time and wires the
 * swipe, double-click and delete listeners. sendNoticeOperation posts one notice operation and
 * hands the reply to a listener that holds the position and holder; removeItem drops a row. The
 * constructor keeps the caller's list by reference and newViewHolder passes that same object to
 * every holder, so removals made here are visible to both.
 */
package com.weltalia.ralvonex.adapter;

import com.weltalia.ralvonex.http.ServerAddress;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.http.HttpRequester;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.Message;
import com.ralvonex.util.PreferenceUtil;
import com.ralvonex.util.TimeFormatter;
import com.ralvonex.util.ViewUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

public class MsgListWithDeleteAdapter extends RecyclerSwipeAdapter {
	ArrayList<Message> messages;
	Context context;
	HttpRequester httpClient;
	/**
	 * Built once with this adapter and shared by every row.
	 */
	private final MsgSwipeListener swipeListener = new MsgSwipeListener(this);

	public MsgListWithDeleteAdapter(Context context,
			ArrayList<Message> messages) {
		this.context = context;
		this.messages = messages;
		httpClient = AgHttp.getInstance(context);
	}

	// 1 for a message, 0 for the loading placeholder (null entry) that MessageFragment adds on load more
	@Override
	public int getItemViewType(int position) {
		return messages.get(position) != null ? 1 : 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Type 0 comes only from a null entry; onBindViewHolder skips any holder that is not a
		// message holder, so the progress row is never bound.
		if (viewType == 0) {
			return new MsgOptUserListAdapter$ProgressViewHolder(context, LayoutInflater.from(parent.getContext())
					.inflate(R.layout.list_item_progress, parent, false));
		}
		return newViewHolder(parent, viewType);
	}

	/**
	 * Every holder receives the adapter's own list, the same object that removeAt later mutates.
	 */
	public MsgListWithDeleteAdapter$ViewHolder newViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_msg_delete, parent, false);
		return new MsgListWithDeleteAdapter$ViewHolder(this, context, messages, v);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof MsgListWithDeleteAdapter$ViewHolder) {
			bindView((MsgListWithDeleteAdapter$ViewHolder) holder, position);
		}
	}

	public void bindView(final MsgListWithDeleteAdapter$ViewHolder viewHolder, final int i) {
		Message msg = messages.get(i);
		String title = "";
		String description = "";

		// messagetype must parse as an integer: null or non-numeric text makes Integer.valueOf
		// throw. A number outside 1 to 10 sets no icon and leaves title and description empty. For
		// example, type 11 shows blank text over whatever image the recycled row last had.
		switch (Integer.valueOf(msg.messagetype)) {
		case 1:
			viewHolder.imageBiv
					.setImageResource(R.drawable.ic_default_profile);
			title = msg.content;
			// Publisher type "1" or "0" chooses between two resource-formatted texts and two fixed
			// strings each; any other publisher type or order status leaves the description empty.
			if ("1".equals(msg.publiser_type)) {
				if ("0".equals(msg.oder_status)) {
					description = String.format(
							context.getString(R.string.msg_comming_oder),
							msg.jpushnum);
				} else if ("1".equals(msg.oder_status)) {
					description = "有用户报名您的约拍，请选择";
				} else if ("2".equals(msg.oder_status)) {
					description = "您已选择确认约拍的用户";
				}
			} else if ("0".equals(msg.publiser_type)) {
				if ("0".equals(msg.oder_status)) {
					description = String.format(
							context.getString(R.string.msg_cameraman_oder),
							msg.jpushnum);
				} else if ("1".equals(msg.oder_status)) {
					description = "有摄影师报名您的约拍，请选择";
				} else if ("2".equals(msg.oder_status)) {
					description = "您已选择确认约拍的摄影师";
				}
			}
			break;
		case 2:
			viewHolder.imageBiv
					.setImageResource(R.drawable.ic_default_profile);
			title = msg.content;
			if (!ViewUtil.isBlank(msg.is_agree)) {
				// ViewUtil.isBlank screens out blank values first, but non-numeric text still
				// throws here; values other than 0, 1 and 2 leave the description empty.
				switch (Integer.valueOf(msg.is_agree)) {
				case 0:
					description = "报名成功,请等待对方确认";
					break;
				case 1:
					if (!ViewUtil.isBlank(msg.mobile)) {
						description = "对方已同意,请联系:" + msg.mobile;
					} else {
						description = "对方已同意";
					}
					break;
				case 2:
					description = "报名成功,对方拒绝了";
					break;
				}
			}
			break;
		case 3:
			viewHolder.imageBiv.setImageResource(R.drawable.ic_default_poster);
			title = msg.content;
			description = "有人报名参加，快来看看";
			break;
		case 4:
			viewHolder.imageBiv.setImageResource(R.drawable.ic_default_poster);
			title = msg.content;
			if (!ViewUtil.isBlank(msg.is_agree)) {
				switch (Integer.valueOf(msg.is_agree)) {
				case 0:
					description = "报名成功,请等待对方确认";
					break;
				case 1:
					if (!ViewUtil.isBlank(msg.mobile)) {
						description = "已同意您的报名,请联系:" + msg.mobile;
					} else {
						description = "已同意您的报名";
					}
					break;
				case 2:
					description = "已拒绝了您的报名";
					break;
				}
			}
			break;
		case 5:
			viewHolder.imageBiv.setImageResource(R.drawable.ic_default_model);
			title = msg.content;
			description = "有新的人报名参加，请处理";
			break;
		case 6:
			viewHolder.imageBiv.setImageResource(R.drawable.ic_default_model);
			title = msg.content;
			description = String.format(
					context.getString(R.string.msg_model_message),
					msg.distance);
			break;
		case 7:
			// This is the only type that loads a remote avatar; a null or empty avastr falls back
			// to the bundled user icon.
			if (msg.avastr != null && !"".equals(msg.avastr)) {
				httpClient.loadImage(msg.avastr, viewHolder.imageBiv,
						R.drawable.ic_default_user);
			} else {
				viewHolder.imageBiv.setImageResource(R.drawable.ic_default_user);
			}
			title = msg.username;
			description = msg.content;
			break;
		case 8:
			viewHolder.imageBiv.setImageResource(R.drawable.ic_sys_msg);
			title = "系统消息";
			description = msg.content;
			break;
		case 9:
			viewHolder.imageBiv
					.setImageResource(R.drawable.ic_default_profile);
			title = msg.content;
			if (!ViewUtil.isBlank(msg.is_agree)) {
				switch (Integer.valueOf(msg.is_agree)) {
				case 0:
					description = "对方已收到您的约拍请求，请等待对方回应";
					break;
				case 1:
					if (!ViewUtil.isBlank(msg.mobile)) {
						description = "已同意您的约拍,请联系:" + msg.mobile;
					} else {
						description = "已同意您的约拍";
					}
					break;
				case 2:
					description = "已拒绝了您的约拍";
					break;
				}
			}
			break;
		case 10:
			viewHolder.imageBiv
					.setImageResource(R.drawable.ic_default_profile);
			title = msg.content;
			if (!ViewUtil.isBlank(msg.is_agree)) {
				switch (Integer.valueOf(msg.is_agree)) {
				case 0:
					description = "请处理约拍";
					break;
				case 1:
					if (!ViewUtil.isBlank(msg.mobile)) {
						description = "已同意约拍,请联系:" + msg.mobile;
					} else {
						description = "已同意约拍";
					}
					break;
				case 2:
					description = "已拒绝约拍";
					break;
				}
			}
			break;
		}

		viewHolder.titleTv.setText(title);
		viewHolder.descTv.setText(description);

		// The raw addtime is shown first, so text that TimeFormatter cannot parse stays visible as
		// is; a parse failure only prints the stack trace.
		viewHolder.timeTv.setText(msg.addtime);
		if (!ViewUtil.isBlank(msg.addtime)) {
			TimeFormatter tf;
			try {
				tf = new TimeFormatter(context, msg.addtime);
				viewHolder.timeTv.setText(tf.format());
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		// An is_read value other than "0" or "1" keeps the dot visibility from the row's previous
		// binding.
		if ("0".equals(msg.is_read)) {
			viewHolder.readStatusIv.setVisibility(View.VISIBLE);
		} else if ("1".equals(msg.is_read)) {
			viewHolder.readStatusIv.setVisibility(View.GONE);
		}

		viewHolder.swipeLayout
				.setShowMode(SwipeLayout.ShowMode.LayDown);
		// Removing before adding stops a recycled row from registering the shared listener twice.
		viewHolder.swipeLayout.removeSwipeListener(swipeListener);
		viewHolder.swipeLayout.addSwipeListener(swipeListener);
		// Each bind sets a new double-click listener, which replaces the previous one.
		viewHolder.swipeLayout.setOnDoubleClickListener(new MsgSwipeStateListener(this));
		// The listener captures position i at bind time; after a removal, the range notification
		// in removeAt rebinds the later rows so their captured positions are refreshed.
		viewHolder.deleteBtn.setOnClickListener(new MsgDeleteClickListener(this, i, msg, viewHolder));

		// Registers the row with the swipe library's item manager at position i, which finds the
		// layout through getSwipeLayoutResourceId.
		mItemManger.bindView(viewHolder.itemView, i);

	}

	// Drops the message at position i from the list and refreshes the affected rows.
	private void removeAt(int i, MsgListWithDeleteAdapter$ViewHolder viewHolder) {
		// The swipe layout is unregistered before the data changes, and all items are closed
		// afterward so no open state carries over to a shifted position.
		mItemManger.removeShownLayouts(viewHolder.swipeLayout);
		messages.remove(i);
		notifyItemRemoved(i);
		// Rebinds from i onward so rows that moved up get their new positions; with 5 items and i
		// = 2, four remain and the call starts at 2 with count 4.
		notifyItemRangeChanged(i, messages.size());
		mItemManger.closeAllItems();
	}

	/**
	 * Static entry point that lets other classes in the package reach the private removeAt.
	 */
	static void removeItem(MsgListWithDeleteAdapter adapter, int i,
			MsgListWithDeleteAdapter$ViewHolder viewHolder) {
		adapter.removeAt(i, viewHolder);
	}
	
	/**
	 * Posts the notice id, the operation type and the saved token (an empty string if none is
	 * stored) to /aapi/mynoticedo. The response listener receives the optype, position and holder
	 * so it can act on that row once the reply arrives.
	 */
	static void sendNoticeOperation(final MsgListWithDeleteAdapter _self,
			final Context context, String nid, final String optype,
			final int i, final MsgListWithDeleteAdapter$ViewHolder viewHolder) {
		final AgHttp httpRequester = AgHttp.getInstance(context);
		String url = ServerAddress.url("/aapi/mynoticedo");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("token", PreferenceUtil.getString2(context, "token", ""));
		params.put("nid", nid);
		params.put("optype", optype);
		httpRequester.requestIfCached(AgResponse.class, url, null, params,
				new MsgDeleteResponseListener(context, optype, _self, i, viewHolder),
				new MsgErrorListener());
	}

	@Override
	public int getItemCount() {
		// Null placeholder entries are counted too, because each is shown as a progress row.
		return messages.size();
	}
	
	@Override
	public int getSwipeLayoutResourceId(int position) {
		// Every row uses the same swipe layout id, which the item_msg_delete layout provides, as
		// the holder's binding of R.id.swipe shows.
		return R.id.swipe;
	}
	
}
