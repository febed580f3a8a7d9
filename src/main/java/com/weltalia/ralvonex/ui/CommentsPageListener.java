/*
 * Appends the next page of topic comments to the fragment's list. It drops the trailing item, adds
 * the page's comments, refreshes the adapter and clears the loading flag. Errors show the
 * exception's j field in a toast while the fragment is attached.
 */
package com.weltalia.ralvonex.ui;

import android.widget.Toast;

import com.weltalia.ralvonex.ui.ProductCommentActivity$ProductCommentFrg;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicCommentsResp;

import java.util.List;

class CommentsPageListener implements CyanRequestListener<TopicCommentsResp> {

	final ProductCommentActivity$ProductCommentFrg	fragment;

	CommentsPageListener(ProductCommentActivity$ProductCommentFrg fragment) {
		super();
		this.fragment = fragment;
	}

	public void handleMoreComments(TopicCommentsResp response) {
		// drop the trailing placeholder item before appending the next page
		fragment.comments.remove(fragment.comments.size() - 1);
		// After the removal the size equals the removed item's index, so 21 items become 20 and
		// position 20 is reported removed. The list must hold at least one item here.
		fragment.adapter.notifyItemRemoved(fragment.comments.size());
		List<Comment> comments = response.comments;
		if (comments != null) {
			for (Comment comment : comments) {
				fragment.comments.add(comment);
			}
		}
		fragment.adapter.notifyDataSetChanged();
		fragment.loading = false;
	}

	@Override
	public void onRequestFailed(CyanException exception) {
		if (fragment.getActivity() != null) {
			Toast.makeText(fragment.getActivity(), exception.j, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onRequestSucceeded(TopicCommentsResp response) {
		handleMoreComments(response);
	}

}
