/*
 * Click handler that finishes whatever activity currently hosts the stored HomeUserFilterFragment,
 * which it looks up through getActivity() on each click.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class HomeUserFilterCloseListener implements View.OnClickListener {

        final HomeUserFilterActivity.HomeUserFilterFragment fragment;

        HomeUserFilterCloseListener(HomeUserFilterActivity.HomeUserFilterFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.getActivity().finish();
        }
}
