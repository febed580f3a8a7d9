package com.weltalia.ralvonex.ui;

import android.view.View;

public class HomeCameramanFragment$$ViewInjector<T extends com.weltalia.ralvonex.ui.HomeCameramanFragment> implements butterknife.ButterKnife.Injector<T> {
    @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131493071, "field 'mUserList'");
        target.mUserList = finder.castView(view, 2131493071, "field 'mUserList'");
        view = finder.findRequiredView(source, android.R.id.empty, "field 'mEmptyTv'");
        target.mEmptyTv = finder.castView(view, android.R.id.empty, "field 'mEmptyTv'");
    }

    @Override public void reset(T target) {
        target.mUserList = null;
        target.mEmptyTv = null;
    }
}
