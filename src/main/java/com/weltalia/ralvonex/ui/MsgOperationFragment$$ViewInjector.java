package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife;

public class MsgOperationFragment$$ViewInjector<T extends MsgOperationFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493100, "field 'mMsgOptList'");
    target.mMsgOptList = finder.castView(view, 2131493100, "field 'mMsgOptList'");
    view = finder.findRequiredView(source, android.R.id.empty, "field 'mEmptyTv'");
    target.mEmptyTv = finder.castView(view, android.R.id.empty, "field 'mEmptyTv'");
    view = finder.findRequiredView(source, 2131493466, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, 2131493466, "field 'toolbarLabelTv'");
  }

  @Override public void reset(T target) {
    target.mMsgOptList = null;
    target.mEmptyTv = null;
    target.toolbarLabelTv = null;
  }
}
