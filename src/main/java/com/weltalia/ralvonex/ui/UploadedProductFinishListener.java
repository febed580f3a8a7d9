/*
 * Click handler that finishes the activity hosting UploadedProductFrg, whatever view was tapped;
 * the fragment must still be attached.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class UploadedProductFinishListener implements View.OnClickListener {

    private final UploadedProductActivity.UploadedProductFrg fragment;

    UploadedProductFinishListener(UploadedProductActivity.UploadedProductFrg fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
