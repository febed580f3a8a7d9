/*
 * Click handler that closes the screen: on each click it finishes whatever activity currently
 * hosts the stored HomeFilterFragment, looked up at click time.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class HomeFilterCloseListener implements View.OnClickListener {

        final HomeFilterActivity.HomeFilterFragment fragment;

        HomeFilterCloseListener(HomeFilterActivity.HomeFilterFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.getActivity().finish();
        }
    }
