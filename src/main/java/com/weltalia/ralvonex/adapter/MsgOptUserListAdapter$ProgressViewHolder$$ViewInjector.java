/*
 * Wires the message list's loading row to its layout: inject finds the required progressBar view
 * in the source and casts it into the holder's field, and reset drops that reference again.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weltalia.ralvonex.R;

public class MsgOptUserListAdapter$ProgressViewHolder$$ViewInjector<T extends MsgOptUserListAdapter$ProgressViewHolder>
        implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    }

    @Override public void reset(T target) {
        target.progressBar = null;
    }
}
