/*
 * Handles the server reply to an attention request from the order-detail fragment. Volley calls
 * onResponse, which casts the reply to AgResponse and passes it to handleResponse. That method
 * first dismisses the fragment's progress indicator, then acts on the status code.
 */
package com.weltalia.ralvonex.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.ui.OrderDetailActivity$OrderDetailFrg;

class AttentionResponseListener implements Response.Listener{

	final OrderDetailActivity$OrderDetailFrg fragment;
	AttentionResponseListener(
			OrderDetailActivity$OrderDetailFrg frg){
		this.fragment = frg;
	}

	public void handleResponse(AgResponse response){
		fragment.dismissProgress();
		if (response != null)
		{
			switch(Integer.valueOf(response.status)){
			case 1:
			case 2:
				// Toasts appear only while the fragment is attached, but the button update below
				// runs either way; status values other than 0, 1 and 2 change nothing.
				if (fragment.getActivity() != null)
					Toast.makeText(fragment.getActivity(), "操作成功！", Toast.LENGTH_SHORT).show();
				fragment.doAttentionIb.setBackgroundResource(R.drawable.get_attebtion);
				fragment.doAttentionIb.setClickable(false);
				break;
			case 0:
				if (fragment.getActivity() != null)
					Toast.makeText(fragment.getActivity(), response.msg, Toast.LENGTH_SHORT).show();
				break;
			}
		}	
	}
	
	@Override
	public void onResponse(Object response) {
		this.handleResponse((AgResponse)response);
	}
	
}
