package com.weltalia.ralvonex.ui;

import android.view.View;

class ProfileModifyCloseListener implements View.OnClickListener
{
	final ProfileModifyActivity.ProfileModifyFragment fragment;

	ProfileModifyCloseListener(ProfileModifyActivity.ProfileModifyFragment fragment) {
		this.fragment = fragment;
	}
	
	/**
	 * Closes the host activity, ending the profile screen rather than only the fragment.
	 */
	@Override
	public void onClick(View arg0) {
		fragment.getActivity().finish();
	}
}
