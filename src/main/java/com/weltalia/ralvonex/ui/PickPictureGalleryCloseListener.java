/*
 * Closes the gallery screen on click by finishing the activity that hosts the gallery fragment,
 * which must still be attached when the click arrives.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import com.weltalia.ralvonex.ui.PickPictureGalleryActivity$PickPictureGalleryFrg;

class PickPictureGalleryCloseListener implements View.OnClickListener {

	final PickPictureGalleryActivity$PickPictureGalleryFrg	fragment;

	PickPictureGalleryCloseListener(PickPictureGalleryActivity$PickPictureGalleryFrg fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().finish();
	}

}
