/*
 * Receives the result of a Cyan SDK topic load for the photo gallery fragment. On success it opens
 * the SDK's comment editor for the loaded topic_id. On failure it shows the exception's message as
 * a short toast.
 */
package com.weltalia.ralvonex.ui;

import android.widget.Toast;

import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;

class CommentTopicListener implements CyanRequestListener<TopicLoadResp>
{
	final ProductPhotoGalleryActivity$ProductPhotoGalleryFrg fragment;

	CommentTopicListener(ProductPhotoGalleryActivity$ProductPhotoGalleryFrg fragment) {
		this.fragment = fragment;
	}

	public void openCommentEditor(TopicLoadResp resp) {
		fragment.cyanSdk.editComment(fragment.getActivity(), resp.topic_id, 0L, null);	
	}

	@Override
	public void onRequestFailed(CyanException e) {
		Toast.makeText(fragment.getActivity(), e.j, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRequestSucceeded(TopicLoadResp resp) {
		openCommentEditor(resp);
	}
}
