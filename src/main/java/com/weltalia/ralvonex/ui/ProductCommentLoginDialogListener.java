/*
 * Sends the user to the login screen from a dialog on the product comment screen. Any click starts
 * UserManLoginActivity from the fragment's activity, which must be attached, and the comment
 * screen stays open beneath it.
 */
package com.weltalia.ralvonex.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.weltalia.ralvonex.ui.ProductCommentActivity$ProductCommentFrg;

class ProductCommentLoginDialogListener implements DialogInterface.OnClickListener {

	final ProductCommentActivity$ProductCommentFrg	fragment;

	ProductCommentLoginDialogListener(ProductCommentActivity$ProductCommentFrg fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(fragment.getActivity(), UserManLoginActivity.class);
		fragment.getActivity().startActivity(intent);
	}

}
