/*
 * Starts a reply to the second comment previewed on the product detail screen. It passes that
 * comment's id and its author's nickname to the fragment's submitComment, reached through the
 * topic listener.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import com.sohu.cyan.android.sdk.entity.Comment;

class SecondCommentReplyListener implements View.OnClickListener {

	final Comment						comment;

	final ProductTopicLoadListener	outer;

	SecondCommentReplyListener(ProductTopicLoadListener outer, Comment comment) {
		this.outer = outer;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		outer.fragment.submitComment(comment.comment_id, comment.passport.nickname);
	}

}
