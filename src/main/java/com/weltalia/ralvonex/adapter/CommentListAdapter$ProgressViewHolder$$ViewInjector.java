/*
 * Binds the comment list's progress holder field progressBar to the view with id progressBar,
 * failing if that view is missing or of the wrong type, and nulls the field on reset.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class CommentListAdapter$ProgressViewHolder$$ViewInjector<T extends CommentListAdapter$ProgressViewHolder>
        implements Injector<T> {
    @Override
    public void inject(Finder finder, T t, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.progressBar,
                "field 'progressBar'");
        t.progressBar = finder.castView(view, R.id.progressBar,
                "field 'progressBar'");
    }

    @Override
    public void reset(T t) {
        // The holder must be injected again before progressBar is used after this reset.
        t.progressBar = null;
    }
}
