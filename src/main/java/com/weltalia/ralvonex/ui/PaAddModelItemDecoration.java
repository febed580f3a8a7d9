/*
 * Spaces items of the add-model list with about 8dp between neighbours. Each side gets half of
 * 8dp, and the item at adapter position 0 gets the full 8dp on its left, so the leading edge
 * matches the gaps between items.
 */
package com.weltalia.ralvonex.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.weltalia.ralvonex.ui.PaAddModelActivity.PaAddModelFragment;

final class PaAddModelItemDecoration extends RecyclerView.ItemDecoration {
	
	final PaAddModelFragment fragment;
    PaAddModelItemDecoration(PaAddModelFragment frg){
		this.fragment = frg;
	}
	
    @Override 
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) { 
        super.getItemOffsets(outRect, view, parent, state); 
        int spacing = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, view.getResources().getDisplayMetrics());
        
        outRect.left = spacing / 2;
        outRect.right = outRect.left;
        
        int childCount = parent.getChildAdapterPosition(view);
        if(childCount == 0){
        	outRect.left = spacing;
        }
    } 
}
