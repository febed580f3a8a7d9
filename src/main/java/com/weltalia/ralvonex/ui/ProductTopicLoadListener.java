/*
 * Shows a preview of up to two comments on the product detail screen once its Cyan topic loads.
 * Hot comments come first, then regular ones. The first and second entries of the combined list
 * fill the two preview rows, each with avatar, nickname, content, time and a reply button. It also
 * stores the topic id as the fragment's productId and shows the exception's j field in a toast on
 * failure. Nothing is updated while the fragment is paused.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;
import android.widget.Toast;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.ui.ProductDetailActivity.ProductDetailFrg;
import com.ralvonex.util.ViewUtil;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class ProductTopicLoadListener implements CyanRequestListener<TopicLoadResp> {

	final ProductDetailFrg	fragment;

	ProductTopicLoadListener(ProductDetailFrg fragment) {
		super();
		this.fragment = fragment;
	}

	public void handleTopicLoaded(TopicLoadResp response) {
		if (!fragment.paused) {
			fragment.productId = response.topic_id;
			List<Comment> comments = new ArrayList<Comment>();
			List<Comment> hots = response.hots;
			List<Comment> comments2 = response.comments;
			// join hots and comments
			if (hots != null) {
				for (Comment comment : hots) {
					comments.add(comment);
				}
			}
			if (comments2 != null) {
				for (Comment comment : comments2) {
					comments.add(comment);
				}
			}
			if (comments != null) {
				// Rows are only made visible here, so with zero or one comment the remaining rows
				// keep whatever visibility they had.
				if (comments.size() > 0) {
					fragment.oneCommentRl.setVisibility(View.VISIBLE);
					Comment firstComment = comments.get(0);
					// A blank avatar URL falls back to the default head image instead of starting
					// a load; the same image serves as the placeholder while a load runs.
					if (!ViewUtil.isBlank(firstComment.passport.img_url)) {
						fragment.agHttp.loadImage(firstComment.passport.img_url, fragment.onePublishImgBiv,
								R.drawable.default_head);
					} else {
						fragment.onePublishImgBiv.setImageResource(R.drawable.default_head);
					}
					fragment.onePublishNicknameTv.setText(firstComment.passport.nickname);
					fragment.oneCotentTv.setText(firstComment.content);

					SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
					// create_time is taken as epoch milliseconds and shown as year-month-day
					// hour:minute in the default locale and time zone.
					fragment.oneCommentTimeTv.setText(formatter.format(new Date(firstComment.create_time)));
					// The reply listener keeps this listener, to reach the fragment, and the
					// comment, to pass its id and nickname.
					fragment.oneDoCommentIb.setOnClickListener(new FirstCommentReplyListener(this, firstComment));
				}

				if (comments.size() > 1) {
					fragment.twoCommentRl.setVisibility(View.VISIBLE);
					Comment secondComment = comments.get(1);
					if (!ViewUtil.isBlank(secondComment.passport.img_url)) {
						fragment.agHttp.loadImage(secondComment.passport.img_url, fragment.twoPublishImgBiv,
								R.drawable.default_head);
					} else {
						fragment.twoPublishImgBiv.setImageResource(R.drawable.default_head);
					}
					fragment.twoPublishNicknameTv.setText(secondComment.passport.nickname);
					fragment.twoCotentTv.setText(secondComment.content);
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
					fragment.twoCommentTimeTv.setText(formatter.format(new Date(secondComment.create_time)));
					fragment.twoDoCommentIb.setOnClickListener(new SecondCommentReplyListener(this, secondComment));
				}
			}
		}
	}

	@Override
	public void onRequestFailed(CyanException exception) {
		if (!fragment.paused) {
			Toast.makeText(fragment.getActivity(), exception.j, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onRequestSucceeded(TopicLoadResp response) {
		handleTopicLoaded(response);
	}

}
