package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class MsgOptUserListAdapter$ProgressViewHolder$$ViewInjector<T extends MsgOptUserListAdapter$ProgressViewHolder>
        implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131493197, "field 'progressBar'");
        target.progressBar = finder.castView(view, 2131493197, "field 'progressBar'");
    }

    @Override public void reset(T target) {
        target.progressBar = null;
    }
}
