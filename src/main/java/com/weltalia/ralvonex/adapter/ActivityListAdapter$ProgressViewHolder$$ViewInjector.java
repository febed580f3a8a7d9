/*
 * ButterKnife injector for the activity list's loading-row holder: inject finds the progress bar
 * by id and assigns it to the holder field, and reset nulls that field again.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weltalia.ralvonex.R;

public class ActivityListAdapter$ProgressViewHolder$$ViewInjector<T extends ActivityListAdapter$ProgressViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails, naming the quoted field, if the layout has no view with this id.
        view = (View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    }

    @Override
    public void reset(T target) {
        target.progressBar = null;
    }
}
