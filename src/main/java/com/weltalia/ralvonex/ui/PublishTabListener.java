/*
 * Click handler that switches the host TabActivity's tab host back to the tab recorded in the
 * publish fragment's previousTabId.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class PublishTabListener implements View.OnClickListener 
{
	final PublishFragment fragment;
	PublishTabListener(PublishFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		((TabActivity) fragment.getActivity()).mTabHost.setCurrentTab(Integer.valueOf(fragment.previousTabId));			
	}
}
