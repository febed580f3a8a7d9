/*
 * A click handler that finishes the activity hosting the given test fragment, used for the
 * toolbar's back arrow.
 */
package com.weltalia.ralvonex.http;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {

    final HttpTestActivity.HttpTestFragment fragment;

    FinishOnClickListener(HttpTestActivity.HttpTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // getActivity() returns null once the fragment is detached, so this relies on clicks
        // arriving only while it is attached.
        fragment.getActivity().finish();
    }
}
