/*
 * Click handler that closes the publish screen by finishing the activity hosting the
 * publish-activity fragment.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class PublishCloseListener implements View.OnClickListener {
	final PublishActivityFragment fragment;

	PublishCloseListener(PublishActivityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		fragment.getActivity().finish();
	}
}
