package com.weltalia.ralvonex.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The grid of a model's pictures inside a row of the model list.
 */
public class ModelImgRecyclerView extends RecyclerView {

    public ModelImgRecyclerView(Context context) {
        super(context);
    }

    public ModelImgRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
