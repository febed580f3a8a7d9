/*
 * On click, hands the fragment's models back to the caller as the model_info extra with RESULT_OK,
 * then finishes the activity. setResult has to come before finish for the result to reach the
 * caller.
 */
package com.weltalia.ralvonex.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.weltalia.ralvonex.ui.PaManageModelActivity.PaManageModelFragment;

class PaManageModelConfirmListener implements View.OnClickListener {

    final PaManageModelFragment fragment;

    PaManageModelConfirmListener(PaManageModelFragment frg) {
        this.fragment = frg;
    }

    @Override
    public void onClick(View view) {
        Intent data = new Intent();
        data.putExtra("model_info", fragment.models);
        fragment.getActivity().setResult(Activity.RESULT_OK, data);

        fragment.getActivity().finish();
    }
}
