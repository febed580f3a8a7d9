/*
 * RecyclerView item decoration that holds the home activity fragment plus spacing and edge values.
 * getItemOffsets delegates to the base ItemDecoration, which sets every side of the offset
 * rectangle to zero.
 */
package com.weltalia.ralvonex.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class GridSpacingDecoration2 extends RecyclerView.ItemDecoration
{
    
    private int spacing;
    private int edge;
    final HomeActivityFragment fragment;
    
    public GridSpacingDecoration2(HomeActivityFragment fragment, int spacing, int edge)
    {
        this.fragment = fragment;
        this.spacing = spacing;
        this.edge = edge;
    }
    
    // 保持默认的边距
    @Override
    public void getItemOffsets(Rect outRect,
            View view,
            RecyclerView parent,
            RecyclerView.State state)
    {
        super.getItemOffsets(outRect, view, parent, state);
    }
}
