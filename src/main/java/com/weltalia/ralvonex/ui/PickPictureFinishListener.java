/*
 * Closes the picture-picking screen on click by finishing the fragment's activity; the fragment
 * must still be attached.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import com.weltalia.ralvonex.ui.PickPictureActivity$PickPictureFragment;

class PickPictureFinishListener implements View.OnClickListener {

	final PickPictureActivity$PickPictureFragment	fragment;

	PickPictureFinishListener(PickPictureActivity$PickPictureFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void onClick(View v) {
		fragment.getActivity().finish();
	}

}
