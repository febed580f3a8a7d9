/*
 * Dialog click handler for the product detail screen that takes no action, leaving the dialog's
 * own behaviour as the only effect.
 */
package com.weltalia.ralvonex.ui;

import android.content.DialogInterface;

import com.weltalia.ralvonex.ui.ProductDetailActivity.ProductDetailFrg;

class ProductDetailCancelListener implements DialogInterface.OnClickListener {

	final ProductDetailFrg	fragment;

	ProductDetailCancelListener(ProductDetailFrg fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
