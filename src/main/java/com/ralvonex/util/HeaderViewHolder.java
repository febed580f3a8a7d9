/*
 * Bare view holder wrapping a given view, used for the header row.
 */
package com.ralvonex.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HeaderViewHolder extends RecyclerView.ViewHolder{

	public HeaderViewHolder(View view) {
		super(view);
	}
}
