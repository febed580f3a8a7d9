/*
 * Binds the activity list RecyclerView and the empty-state TextView of MyActivityListFragment from
 * an inflated layout, failing with the quoted field name if either id is missing; reset nulls both
 * fields so the fragment lets go of its views.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

/**
 * A class for injecting the views in MyActivityListFragment.
 */
public class MyActivityListFragment$$ViewInjector<T extends MyActivityListFragment>
        implements Injector<T> {

    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.my_activity_list, "field 'mActivityList'");
        target.mActivityList = finder.castView(view, R.id.my_activity_list, "field 'mActivityList'");
        view = finder.findRequiredView(source, android.R.id.empty, "field 'mEmptyTv'");
        target.mEmptyTv = finder.castView(view, android.R.id.empty, "field 'mEmptyTv'");
    }

    @Override
    public void reset(T target) {
        target.mActivityList = null;
        target.mEmptyTv = null;
    }
}
