/*
 * Closes the product photo gallery on click by finishing the activity that hosts the gallery
 * fragment, which must still be attached when the click arrives.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import com.weltalia.ralvonex.ui.ProductPhotoGalleryActivity$ProductPhotoGalleryFrg;

class ProductPhotoGalleryCloseListener implements View.OnClickListener {

	final ProductPhotoGalleryActivity$ProductPhotoGalleryFrg	fragment;

	ProductPhotoGalleryCloseListener(ProductPhotoGalleryActivity$ProductPhotoGalleryFrg fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().finish();
	}

}
