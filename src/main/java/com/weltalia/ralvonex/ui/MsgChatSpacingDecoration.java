/*
 * Item decoration that pads every chat item by the given spacing on all four sides, with no
 * special case for the first or last item.
 */
package com.weltalia.ralvonex.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class MsgChatSpacingDecoration extends RecyclerView.ItemDecoration {
    final MsgChatActivity.ChatFragment fragment;

    private int verticalSpacing;
    private int horizontalSpacing;

    public MsgChatSpacingDecoration(MsgChatActivity.ChatFragment fragment, int verticalSpacing,
            int horizontalSpacing) {
        this.fragment = fragment;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Gaps between neighbours add up: with verticalSpacing 8, two adjacent messages sit 16
        // pixels apart while the list edges get 8.
        outRect.top = verticalSpacing;
        outRect.bottom = verticalSpacing;
        outRect.left = horizontalSpacing;
        outRect.right = horizontalSpacing;
    }
}
