/*
 * Caps the comment input at a weighted length of 200 by deleting characters before the cursor
 * after each edit, then asks the fragment to refresh its location option.
 */
package com.weltalia.ralvonex.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.weltalia.ralvonex.ui.ProductCommentActivity$ProductCommentFrg;

class CommentTextWatcher implements TextWatcher {

	final ProductCommentActivity$ProductCommentFrg	fragment;

	CommentTextWatcher(ProductCommentActivity$ProductCommentFrg fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void afterTextChanged(Editable s) {
		int selectionStart = fragment.commentInput.getSelectionStart();
		int selectionEnd = fragment.commentInput.getSelectionEnd();
		// Detaches itself while deleting, since each delete would otherwise fire afterTextChanged
		// again and re-enter this loop; it is re-attached once the cursor is restored.
		fragment.commentInput.removeTextChangedListener(this);
		// trim characters before the cursor until the text fits the limit
		while (fragment.getWeightedLength(s.toString()) > 200) {
			// With a collapsed cursor at 205, this removes the character at 204 and moves the
			// cursor to 204, repeating until the weighted length is 200 or less.
			s.delete(selectionStart - 1, selectionEnd);
			selectionStart--;
			selectionEnd--;
		}
		fragment.commentInput.setSelection(selectionStart);
		fragment.commentInput.addTextChangedListener(this);
		fragment.setLocationOption();

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
