package com.weltalia.ralvonex.ui.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid of spanCount cells a row (the chat's extra inputs).
 */
public class SpanGridLayoutManager extends GridLayoutManager {

    public SpanGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
