/*
 * On click, finishes the activity that hosts the add-model fragment, which closes that screen.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import com.weltalia.ralvonex.ui.PaAddModelActivity.PaAddModelFragment;

class PaAddModelCloseListener implements View.OnClickListener{

	final PaAddModelFragment fragment;
	PaAddModelCloseListener(
			PaAddModelFragment frg){
		this.fragment = frg;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().finish();		
	}
}
