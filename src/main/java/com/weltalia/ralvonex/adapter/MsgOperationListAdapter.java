/*
 * Shows message-option rows that expand to reveal agree and reject actions, and submits the chosen
 * action to the server. bindView fills each row from its MessageOpt and starts a width animation
 * whose direction depends on the static expandedPosition. The click listeners it attaches receive
 * the adapter, and most also receive the position, message and holder. sendOperation opens a
 * progress dialog and posts the operation. This adapter serves as the error listener, closing the
 * dialog and showing a toast.
 */
package com.weltalia.ralvonex.adapter;

import com.weltalia.ralvonex.http.ServerAddress;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.http.HttpRequester;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.MessageOpt;
import com.ralvonex.util.DensityUtil;
import com.ralvonex.util.PreferenceUtil;
import com.ralvonex.util.TimeFormatter;
import com.ralvonex.util.ViewUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

public class MsgOperationListAdapter extends RecyclerView.Adapter<MsgOperationListAdapter$ViewHolder> 
implements ErrorListener {
	ArrayList<MessageOpt> messageOpts;
	/**
	 * Static, so every instance of this adapter shares it; -1 means no row is expanded.
	 */
	static int expandedPosition = -1;
	Context context;
	HttpRequester httpClient;

	private int selectorResId;
	ProgressDialog progressDialog;

	public MsgOperationListAdapter(Context context,
			ArrayList<MessageOpt> messageOpts) {
		super();
		this.context = context;
		this.messageOpts = messageOpts;
		expandedPosition = -1; // a new list starts with every row collapsed
		httpClient = AgHttp.getInstance(context);

		TypedValue outValue = new TypedValue();
		context.getTheme().resolveAttribute(R.attr.selectableItemBackground,
				outValue, true);
		selectorResId = outValue.resourceId;
	}

	/**
	 * The dialog opened here is closed in onErrorResponse on failure; the ActionResponseListener
	 * receives the optype, holder and position to handle the reply.
	 */
	final void sendOperation(final int position, String nmid, String optype,
			final MsgOperationListAdapter$ViewHolder viewHolder) {
		showProgress("正在提交");

		HashMap<String, String> params = new HashMap<String, String>();
		// A token that was never saved is sent as an empty string.
		params.put("token", PreferenceUtil.getString2(context, "token", ""));
		params.put("nmid", nmid);
		params.put("optype", optype);
		httpClient.requestIfCached(AgResponse.class,
				ServerAddress.url("/aapi/mymessagenoticedo"), null, params,
				new ActionResponseListener(this, optype, viewHolder, position),
				this);
	}

	@Override
	public int getItemCount() {
		return messageOpts.size();
	}

	@Override
	public MsgOperationListAdapter$ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
		return newViewHolder(viewGroup, position);
	}

	@Override
	public void onBindViewHolder(MsgOperationListAdapter$ViewHolder viewHolder, int i) {
		bindView(viewHolder, i);
	}

	public void bindView(MsgOperationListAdapter$ViewHolder viewHolder, int i) {

		Log.d("MsgListAdapter", "Element " + i + " set.");

		MessageOpt msg = messageOpts.get(i);

		if (msg.avastr != null && !"".equals(msg.avastr)) {
			httpClient.loadImage(msg.avastr, viewHolder.imageBiv,
					R.drawable.ic_default_user);
		} else {
			viewHolder.imageBiv.setImageResource(R.drawable.ic_default_user);
		}

		viewHolder.titleTv.setText(messageOpts.get(i).content);

		// An is_agree value other than "0", "1" or "2" leaves the description from the row's
		// previous binding.
		if ("0".equals(msg.is_agree)) {
			viewHolder.descTv.setText("报名参加活动，请处理");
		} else if ("1".equals(msg.is_agree)) {
			viewHolder.descTv.setText("已同意该用户报名");
		} else if ("2".equals(msg.is_agree)) {
			viewHolder.descTv.setText("已拒绝该用户报名");
		}

		// A blank addtime also leaves the previous time text in place, while a parse failure
		// clears it.
		if (!ViewUtil.isBlank(msg.addtime)) {
			TimeFormatter tf;
			try {
				tf = new TimeFormatter(context, msg.addtime);
				viewHolder.timeTv.setText(tf.format());
			} catch (ParseException e) {
				e.printStackTrace();
				viewHolder.timeTv.setText("");
			}
		}

		// Expand the row that is currently selected, collapse all others.
		float beginWidth = DensityUtil.dpToPx(context, 80.0F);
		float expandWidth = DensityUtil.dpToPx(context, 68.0F);
		ValueAnimator valueAnimator;
		// The selected row animates from 80 dp to 148 dp and every other row from 148 dp back to
		// 80 dp, so every bind replays one of the two animations.
		if (expandedPosition == i) {
			valueAnimator = ValueAnimator.ofFloat(beginWidth, beginWidth
					+ expandWidth);
		} else {
			valueAnimator = ValueAnimator.ofFloat(beginWidth + expandWidth,
					beginWidth);
		}
		valueAnimator.setDuration(600);
		valueAnimator.setInterpolator(new LinearInterpolator());
		// ExpandUpdateListener receives each animated value along with the position, message and
		// holder.
		valueAnimator.addUpdateListener(new ExpandUpdateListener(this, i, msg,
				viewHolder));
		valueAnimator.start();

		viewHolder.imageBiv.setOnClickListener(new AvatarClickListener(this,
				msg));

		viewHolder.chatViewProfile.setOnClickListener(new MsgUserClickListener(this, msg));

		viewHolder.chatAgree.setOnClickListener(new AgreeClickListener(this, i, msg, viewHolder));

		viewHolder.chatNegative.setOnClickListener(new RejectClickListener(this, i, msg, viewHolder));
	}


	/**
	 * Each call creates a new dialog and overwrites progressDialog, so dismissProgress can reach
	 * only the latest one.
	 */
	public void showProgress(String prompt) {
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(prompt);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	public MsgOperationListAdapter$ViewHolder newViewHolder(ViewGroup viewGroup, int position) {
		View v = LayoutInflater.from(viewGroup.getContext()).inflate(
				R.layout.item_msg, viewGroup, false);
		return new MsgOperationListAdapter$ViewHolder(context, v, this);
	}

	/**
	 * Called when a request sent by sendOperation fails.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		dismissProgress();
		Toast.makeText(context, "提交失败，请重试", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Does nothing if no dialog has been created yet.
	 */
	public void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.cancel();
		}
	}

}
