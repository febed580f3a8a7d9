/*
 * ButterKnife injector for the apply-user progress holder: inject finds the progress bar by id and
 * assigns it, and reset clears it.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weltalia.ralvonex.R;

public class ApplyUserListAdapter$ProgressViewHolder$$ViewInjector<T extends ApplyUserListAdapter$ProgressViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // This fails with the quoted field text if the source has no progress_bar view.
        view = (View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    }

    @Override
    public void reset(T target) {
        target.progressBar = null;
    }
}
