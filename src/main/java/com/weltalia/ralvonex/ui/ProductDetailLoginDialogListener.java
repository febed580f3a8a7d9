/*
 * Opens the login screen from a dialog on the product detail screen. Any button click starts
 * UserManLoginActivity from the fragment's activity, leaving the detail screen beneath it.
 */
package com.weltalia.ralvonex.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.weltalia.ralvonex.ui.ProductDetailActivity.ProductDetailFrg;

class ProductDetailLoginDialogListener implements DialogInterface.OnClickListener {

	final ProductDetailFrg	fragment;

	ProductDetailLoginDialogListener(ProductDetailFrg fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(fragment.getActivity(), UserManLoginActivity.class);
		fragment.getActivity().startActivity(intent);
	}

}
