/*
 * Closes the product detail screen on click by finishing the fragment's activity; the fragment
 * must still be attached.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import com.weltalia.ralvonex.ui.ProductDetailActivity.ProductDetailFrg;

class ProductDetailCloseListener implements View.OnClickListener {

	final ProductDetailFrg	fragment;

	ProductDetailCloseListener(ProductDetailFrg fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().finish();
	}

}
