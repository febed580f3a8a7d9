/*
 * Click handler that forwards any tap to the fragment's closeActivity, always passing the
 * fragment's own actFinishTv view rather than the view that was clicked.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class ActivityDetailFinishListener implements View.OnClickListener {

    private final ActivityDetailActivity$ActivityDetailFrg fragment;

    ActivityDetailFinishListener(ActivityDetailActivity$ActivityDetailFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.closeActivity(fragment.actFinishTv);
    }
}
