/*
 * Fills the comment list when a Cyan topic loads. It records the topic id on both the fragment and
 * its adapter, appends hot comments first and then the regular ones, refreshes the adapter and
 * clears the fragment's loading flag. Results and errors are ignored while the fragment is paused,
 * and an error shows the exception's j field in a toast.
 */
package com.weltalia.ralvonex.ui;

import android.widget.Toast;

import com.weltalia.ralvonex.ui.ProductCommentActivity$ProductCommentFrg;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;

import java.util.List;

class CommentTopicLoadListener implements CyanRequestListener<TopicLoadResp> {

	final ProductCommentActivity$ProductCommentFrg	fragment;

	CommentTopicLoadListener(ProductCommentActivity$ProductCommentFrg fragment) {
		super();
		this.fragment = fragment;
	}

	public void handleTopicLoaded(TopicLoadResp loadResp) {

		if (!fragment.paused) {
			fragment.topicSourceId = loadResp.topic_id;
			// Items are appended to the existing list without clearing it, so hot comments head
			// the list only if it was empty before.
			fragment.adapter.commentId = loadResp.topic_id;

			List<Comment> hots = loadResp.hots;
			List<Comment> comments = loadResp.comments;
			// join hots and comments
			if (hots != null) {
				for (Comment comment : hots) {
					fragment.comments.add(comment);
				}
			}
			if (comments != null) {
				for (Comment comment : comments) {
					fragment.comments.add(comment);
				}
			}
			fragment.adapter.notifyDataSetChanged();
			// Loading is cleared only on this non-paused path, so a response that arrives while
			// paused leaves it set.
			fragment.loading = false;
		}
	}

	@Override
	public void onRequestFailed(CyanException exception) {
		if (!fragment.paused && fragment.getActivity() != null) {
			Toast.makeText(fragment.getActivity(), exception.j, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onRequestSucceeded(TopicLoadResp response) {
		handleTopicLoaded(response);
	}

}
