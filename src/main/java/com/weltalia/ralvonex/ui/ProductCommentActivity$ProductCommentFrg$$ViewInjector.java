/*
 * Binds the fragment's toolbar label and comment list by view id for ButterKnife, and clears both
 * references in reset.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.weltalia.ralvonex.R;

public class ProductCommentActivity$ProductCommentFrg$$ViewInjector<T extends ProductCommentActivity$ProductCommentFrg> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView makes ButterKnife fail when an id is absent in source. The quoted text names
   * the field in that error, and castView converts the view to the field's type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, R.id.comment_list, "field 'mCommentList'");
    target.mCommentList = finder.castView(view, R.id.comment_list, "field 'mCommentList'");
  }

  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.mCommentList = null;
  }
}
