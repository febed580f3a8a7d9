/*
 * Binds three MessageFragment fields from the inflated layout: the toolbar label, the empty-state
 * view with the platform id android.R.id.empty, and the message RecyclerView. inject needs the
 * layout to exist already, because each lookup is required and fails when its id is absent. reset
 * nulls all three fields so the fragment drops its references to the old views.
 */
package com.weltalia.ralvonex.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class MessageFragment$$ViewInjector<T extends MessageFragment> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_default_label, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, R.id.toolbar_default_label, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, android.R.id.empty, "field 'mEmptyTv'");
    target.mEmptyTv = finder.castView(view, android.R.id.empty, "field 'mEmptyTv'");
    view = finder.findRequiredView(source, R.id.msg_list, "field 'mMsgList'");
    target.mMsgList = finder.castView(view, R.id.msg_list, "field 'mMsgList'");
  }

  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.mEmptyTv = null;
    target.mMsgList = null;
  }
}
