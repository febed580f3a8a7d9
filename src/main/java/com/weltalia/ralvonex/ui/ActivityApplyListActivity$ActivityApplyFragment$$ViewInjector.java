/*
 * Binds the apply-list fragment's toolbar title and list fields to views found by id in source;
 * reset sets both back to null. findRequiredView is given a field description that it reports when
 * the view is missing.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class ActivityApplyListActivity$ActivityApplyFragment$$ViewInjector<T extends ActivityApplyListActivity$ActivityApplyFragment> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    target.toolbarLabelTv = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'"), R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    target.mList = finder.castView((View) finder.findRequiredView(source, R.id.apply_list, "field 'mList'"), R.id.apply_list, "field 'mList'");
  }

  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.mList = null;
  }
}
