/*
 * Binds three views of MsgOptUserListActivity$MsgOptUserList by id once its layout is inflated,
 * and clears them again on reset; ButterKnife.inject in that fragment's onCreateView drives it.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

/**
 * A class for injecting the views in MsgOptUserList.
 */
public class MsgOptUserListActivity$MsgOptUserList$$ViewInjector<T extends MsgOptUserListActivity$MsgOptUserList>
        implements Injector<T> {

    @Override
    public void inject(Finder finder, final T target, Object source) {
        // Each view is required: findRequiredView fails, naming the quoted field, when the id is
        // absent, and castView then casts the view to the field's declared type.
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mMsgOptList'");
        target.mMsgOptList = finder.castView(view, R.id.recyclerview, "field 'mMsgOptList'");
        view = finder.findRequiredView(source, android.R.id.empty, "field 'mEmptyTv'");
        target.mEmptyTv = finder.castView(view, android.R.id.empty, "field 'mEmptyTv'");
        view = finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
        target.toolbarLabelTv = finder.castView(view, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    }

    @Override
    public void reset(T target) {
        target.mMsgOptList = null;
        target.mEmptyTv = null;
        target.toolbarLabelTv = null;
    }
}
