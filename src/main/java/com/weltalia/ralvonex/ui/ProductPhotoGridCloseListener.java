/*
 * On click, finishes the activity hosting the product photo grid fragment, closing that screen.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import com.weltalia.ralvonex.ui.PersonProductGridActivity.ProductPhotoGridFrg;

class ProductPhotoGridCloseListener implements View.OnClickListener{

	final ProductPhotoGridFrg fragment;
	ProductPhotoGridCloseListener(
			ProductPhotoGridFrg frg){
		this.fragment = frg;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().finish();		
	}

}
