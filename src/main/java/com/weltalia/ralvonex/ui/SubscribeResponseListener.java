/*
 * Handles the reply to a sign-up request from the order-detail fragment. onResponse casts the
 * reply to AgResponse and progress is dismissed. Status 1 or 2 changes the subscribe button's text
 * and clears canSubscribe, with a success toast only while the fragment is attached. Status 0
 * toasts the server message.
 */
package com.weltalia.ralvonex.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.ui.OrderDetailActivity$OrderDetailFrg;

class SubscribeResponseListener implements Response.Listener{

	final OrderDetailActivity$OrderDetailFrg fragment;
	SubscribeResponseListener(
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
				if (fragment.getActivity() != null)
					Toast.makeText(fragment.getActivity(), "预约成功！", Toast.LENGTH_SHORT).show();		
				fragment.doSubscribeBtn.setText("您已报名，请等待对方确认");
				fragment.canSubscribe=false;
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
