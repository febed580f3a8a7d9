/*
 * Tab cell that stacks a centered icon, whose background color follows the selected state, with a
 * small badge dot that starts hidden; both are public so callers can change the icon or show the
 * badge.
 */
package com.weltalia.ralvonex.ui.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.weltalia.ralvonex.R;
import com.ralvonex.util.DensityUtil;

public class TabItemLayout extends FrameLayout {

	public TabImageView image;
	public ImageView badge;
	

	public TabItemLayout(Context context,int resId) {
		super(context);
		
		image = new TabImageView(context);
		image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		BitmapFactory.Options options = new BitmapFactory.Options();
		image.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), resId,options));
		//bg
		StateListDrawable drawable = new StateListDrawable();
		// StateListDrawable uses the first state that matches, so selected must come before
		// enabled or a selected, enabled tab would get the normal color.
		drawable.addState(SELECTED_STATE_SET, new ColorDrawable(getResources().getColor(R.color.tab_bg_pressed)));
		drawable.addState(ENABLED_STATE_SET, new ColorDrawable(getResources().getColor(R.color.tab_bg_normal)));
		image.setBackgroundDrawable(drawable);
		addView(image);

		badge = new ImageView(context);
		badge.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		badge.setBackgroundColor(Color.TRANSPARENT);
		badge.setImageResource(R.drawable.tab_point);

		LayoutParams params = this.generateDefaultLayoutParams();
		params.width = LayoutParams.WRAP_CONTENT;
		params.height = LayoutParams.WRAP_CONTENT;
		// With center gravity, FrameLayout shifts the badge by leftMargin minus rightMargin and by
		// topMargin minus bottomMargin, so it sits right of and above center by the dpToPx values
		// of 12.5 and 8.8.
		params.gravity = Gravity.CENTER;
		params.bottomMargin = (int) DensityUtil.dpToPx(context, 8.8f);
		params.leftMargin = (int) DensityUtil.dpToPx(context, 12.5f);
		badge.setVisibility(View.GONE);
		addView(badge, params);

	}
}
