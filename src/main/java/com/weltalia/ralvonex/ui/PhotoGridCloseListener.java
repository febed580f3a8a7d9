/*
 * Click handler that closes the photo grid screen by finishing the activity that hosts the grid
 * fragment.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class PhotoGridCloseListener implements View.OnClickListener {
	final ProductPhotoGridActivity$ProductPhotoGridFrg fragment;

	PhotoGridCloseListener(ProductPhotoGridActivity$ProductPhotoGridFrg fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		fragment.getActivity().finish();
	}
}
