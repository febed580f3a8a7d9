package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife;

public class ProductCommentActivity$ProductCommentFrg$$ViewInjector<T extends ProductCommentActivity$ProductCommentFrg> implements ButterKnife.Injector<T> {
  /**
   * Both views are required; findRequiredView throws if either id is absent. reset nulls them so
   * the fragment holds no views after teardown.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493466, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, 2131493466, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, 2131493198, "field 'mCommentList'");
    target.mCommentList = finder.castView(view, 2131493198, "field 'mCommentList'");
  }

  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.mCommentList = null;
  }
}
