/*
 * Binds the operation fragment's three view fields, the list, the empty-state text under the
 * framework's android.R.id.empty id and the toolbar label, as required views cast to their field
 * types, and nulls the same three in reset; ButterKnife.inject in the fragment's onCreateView runs
 * it.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.weltalia.ralvonex.R;

public class MsgOperationFragment$$ViewInjector<T extends MsgOperationFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_opt_list, "field 'mMsgOptList'");
    target.mMsgOptList = finder.castView(view, R.id.msg_opt_list, "field 'mMsgOptList'");
    view = finder.findRequiredView(source, android.R.id.empty, "field 'mEmptyTv'");
    target.mEmptyTv = finder.castView(view, android.R.id.empty, "field 'mEmptyTv'");
    view = finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
  }

  @Override public void reset(T target) {
    target.mMsgOptList = null;
    target.mEmptyTv = null;
    target.toolbarLabelTv = null;
  }
}
