/*
 * Click handler that finishes the activity currently hosting the stored
 * ActivityApplyListActivity$ActivityApplyFragment, which it looks up through getActivity() at
 * click time.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {

        final ActivityApplyListActivity$ActivityApplyFragment fragment;

        FinishOnClickListener(ActivityApplyListActivity$ActivityApplyFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.getActivity().finish();
        }
}
