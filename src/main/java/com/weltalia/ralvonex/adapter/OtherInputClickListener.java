/*
 * Handles taps on the extra-input grid by cell position. Cell 0 opens the picture picker in chat
 * mode for a result with request code 100, and cell 1 hands over to the adapter's
 * onSecondOptionClick. Any other position, including NO_POSITION, does nothing.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.weltalia.ralvonex.BaseActivity;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.ui.PickPictureActivity;

class OtherInputClickListener implements View.OnClickListener {
    final OtherInputGridAdapter.ViewHolder holder;
    final Context context;
    final BaseFragment host;
    final OtherInputGridAdapter adapter;

    OtherInputClickListener(OtherInputGridAdapter.ViewHolder holder, Context context, BaseFragment host, OtherInputGridAdapter adapter) {
        this.holder = holder;
        this.context = context;
        this.host = host;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        switch(this.holder.getAdapterPosition()) {
            case 0:
                // Without a host fragment the context must be a BaseActivity, since it is cast to
                // one to start the picker.
                Intent intent = new Intent(this.context, PickPictureActivity.class);
                intent.putExtra("is_chat", true);
                // Deliver the result to the fragment when one hosts the grid
                if(this.host != null) {
                    this.host.startActivityForResult(intent, 100);
                } else {
                    ((BaseActivity)this.context).startActivityForResult(intent, 100);
                }
                break;
            case 1:
                this.adapter.onSecondOptionClick();
        }

    }
}
