/*
 * Dialog click handler for the product comment screen that takes no action, so only the dialog's
 * own handling applies.
 */
package com.weltalia.ralvonex.ui;

import android.content.DialogInterface;

import com.weltalia.ralvonex.ui.ProductCommentActivity$ProductCommentFrg;

class ProductCommentCancelListener implements DialogInterface.OnClickListener {

	final ProductCommentActivity$ProductCommentFrg	fragment;

	ProductCommentCancelListener(ProductCommentActivity$ProductCommentFrg fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
