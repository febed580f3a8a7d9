/*
 * Binds the holder's progressBar field to the view with id progressBar, failing if that view is
 * missing or is not a ProgressBar, and sets the field back to null on reset.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class AttrUserListAdapter$ProgressViewHolder$$ViewInjector<T extends AttrUserListAdapter$ProgressViewHolder>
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
        // Dropping the reference lets the row's view be released; the holder must be injected
        // again before progressBar is used.
        t.progressBar = null;
    }
}
