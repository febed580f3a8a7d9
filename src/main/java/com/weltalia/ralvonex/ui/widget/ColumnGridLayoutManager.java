package com.weltalia.ralvonex.ui.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid of a fixed number of columns for a RecyclerView that sits inside a list row. With a
 * wrap_content height the grid is measured to all its rows (GridLayoutManager measures its
 * children itself), so the row grows with the grid instead of scrolling it.
 */
public class ColumnGridLayoutManager extends GridLayoutManager {

    public ColumnGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
