/*
 * Reports the result of a comment submission from the Cyan SDK. On success it shows a short toast
 * and closes the hosting activity. On failure it shows an error toast and leaves the screen open,
 * so the user can send again. Both paths do nothing once the fragment is detached from its
 * activity.
 */
package com.weltalia.ralvonex.ui;

import android.widget.Toast;

import com.weltalia.ralvonex.ui.ProductCommentActivity$ProductCommentFrg;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.SubmitResp;

class CommentSubmitListener implements CyanRequestListener<SubmitResp> {

	final ProductCommentActivity$ProductCommentFrg	fragment;

	CommentSubmitListener(ProductCommentActivity$ProductCommentFrg fragment) {
		super();
		this.fragment = fragment;
	}

	public void handleSubmitSuccess(SubmitResp submitResp) {
		if(fragment.getActivity() != null){
			Toast.makeText(fragment.getActivity(), "发表成功", Toast.LENGTH_SHORT).show();
			fragment.getActivity().finish();
		}
	}

	@Override
	public void onRequestFailed(CyanException exception) {
		if (fragment.getActivity() != null) {
			Toast.makeText(fragment.getActivity(), "出错了，在发一下吧！",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onRequestSucceeded(SubmitResp response) {
		handleSubmitSuccess(response);

	}

}
