/*
 * Dialog button handler that starts the user login activity from the photo gallery fragment's host
 * activity. The current activity is not finished, so it stays beneath the login screen.
 */
package com.weltalia.ralvonex.ui;

import android.content.DialogInterface;
import android.content.Intent;

class LoginClickListener implements DialogInterface.OnClickListener {
	final ProductPhotoGalleryActivity$ProductPhotoGalleryFrg fragment;

	LoginClickListener(ProductPhotoGalleryActivity$ProductPhotoGalleryFrg fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(fragment.getActivity(), UserManLoginActivity.class);
		fragment.getActivity().startActivity(intent);		
	}
}
