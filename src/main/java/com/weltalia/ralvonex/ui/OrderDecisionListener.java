/*
 * Handles the server reply to agreeing to or refusing an order. Volley's onResponse casts the
 * reply to AgResponse and calls handleResponse, which first dismisses progress. On status 1 or 2
 * it shows a success toast, and for action 1 or 2 it hides the decision controls and shows a hint
 * instead. Status 0 toasts the server message.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.ui.OrderDetailActivity$OrderDetailFrg;
import com.ralvonex.util.ViewUtil;

class OrderDecisionListener implements Response.Listener{

	final int action;
	final OrderDetailActivity$OrderDetailFrg fragment;
	OrderDecisionListener(
			OrderDetailActivity$OrderDetailFrg frg, int action){
		this.fragment = frg;
		this.action = action;	
	}

	public void handleResponse(AgResponse response){
		fragment.dismissProgress();
		if (response != null)
		{
			switch(Integer.valueOf(response.status)){
			case 1:
			case 2:
				Toast.makeText(fragment.getActivity(), "操作成功！", Toast.LENGTH_SHORT).show();
				if(action == 1){
					fragment.orderToOptLl.setVisibility(View.GONE);
					fragment.orderHintTv.setVisibility(View.VISIBLE);
					String statusTxt = "";
					// With a blank mobile the hint shows only the agreed text; otherwise the
					// number is appended after a contact prompt.
					if(ViewUtil.isBlank(fragment.mobile)){
						statusTxt = "您已同意";
					}else{
						statusTxt = "您已同意 请联系:" + fragment.mobile;
					}
					fragment.orderHintTv.setText(statusTxt);
				}else if(action == 2){
					fragment.orderToOptLl.setVisibility(View.GONE);
					fragment.orderHintTv.setVisibility(View.VISIBLE);
					fragment.orderHintTv.setText("您已拒绝");
				}
				break;
			case 0:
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
