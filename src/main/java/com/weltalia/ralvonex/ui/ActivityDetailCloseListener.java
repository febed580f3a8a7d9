/*
 * Click handler that closes the activity detail screen by finishing the activity hosting the
 * fragment it holds.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class ActivityDetailCloseListener implements View.OnClickListener
{
	final ActivityDetailActivity$ActivityDetailFrg fragment;

	ActivityDetailCloseListener(ActivityDetailActivity$ActivityDetailFrg fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		fragment.getActivity().finish();
	}
}
