/*
 * Binds the filter fragment's toolbar label and its scope and sort radio groups by id through
 * ButterKnife's Finder, which reports the field name when a required view is missing.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import com.weltalia.ralvonex.R;

public class HomeFilterActivity$HomeFilterFragment$$ViewInjector<T extends com.weltalia.ralvonex.ui.HomeFilterActivity.HomeFilterFragment> implements butterknife.ButterKnife.Injector<T> {
    @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
        target.toolbarLabelTv = finder.castView(view, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
        view = finder.findRequiredView(source, R.id.scope_group, "field 'scopeGroup'");
        target.scopeGroup = finder.castView(view, R.id.scope_group, "field 'scopeGroup'");
        view = finder.findRequiredView(source, R.id.sort_group, "field 'sortGroup'");
        target.sortGroup = finder.castView(view, R.id.sort_group, "field 'sortGroup'");
    }

    /**
     * Nulls all three bound views so the fragment no longer holds them once its view is gone.
     */
    @Override public void reset(T target) {
        target.toolbarLabelTv = null;
        target.scopeGroup = null;
        target.sortGroup = null;
    }
}
