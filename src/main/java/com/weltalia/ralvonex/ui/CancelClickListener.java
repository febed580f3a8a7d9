/*
 * Dialog button handler for the photo gallery fragment whose click does nothing, so the button
 * only does what the dialog does by default.
 */
package com.weltalia.ralvonex.ui;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final ProductPhotoGalleryActivity$ProductPhotoGalleryFrg fragment;

	CancelClickListener(ProductPhotoGalleryActivity$ProductPhotoGalleryFrg fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
