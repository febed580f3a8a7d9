package com.weltalia.ralvonex.ui;

import android.view.View;

public class HomeFilterActivity$HomeFilterFragment$$ViewInjector<T extends com.weltalia.ralvonex.ui.HomeFilterActivity.HomeFilterFragment> implements butterknife.ButterKnife.Injector<T> {
    @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131493466, "field 'toolbarLabelTv'");
        target.toolbarLabelTv = finder.castView(view, 2131493466, "field 'toolbarLabelTv'");
        view = finder.findRequiredView(source, 2131493067, "field 'scopeGroup'");
        target.scopeGroup = finder.castView(view, 2131493067, "field 'scopeGroup'");
        view = finder.findRequiredView(source, 2131493063, "field 'sortGroup'");
        target.sortGroup = finder.castView(view, 2131493063, "field 'sortGroup'");
    }

    @Override public void reset(T target) {
        target.toolbarLabelTv = null;
        target.scopeGroup = null;
        target.sortGroup = null;
    }
}
