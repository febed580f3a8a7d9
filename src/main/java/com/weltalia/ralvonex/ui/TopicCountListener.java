/*
 * Shows the topic's comment count on the product detail screen unless the fragment is paused. It
 * stores the count on the fragment and formats it into the lProductIdInProduct string resource. A
 * failed request changes nothing, so the label keeps its previous text.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.ui.ProductDetailActivity.ProductDetailFrg;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicCountResp;

class TopicCountListener implements CyanRequestListener<TopicCountResp> {

	final ProductDetailFrg	fragment;

	TopicCountListener(ProductDetailFrg fragment) {
		super();
		this.fragment = fragment;
	}

	public void handleCountLoaded(TopicCountResp response) {
		if (!fragment.paused) {
			fragment.commentCount = response.count;
			fragment.commentNumTv.setText(String.format(fragment.getString(R.string.lProductIdInProduct),
					String.valueOf(response.count)));
		}
	}

	@Override
	public void onRequestFailed(CyanException exception) {
	}

	@Override
	public void onRequestSucceeded(TopicCountResp response) {
		handleCountLoaded(response);
	}

}
