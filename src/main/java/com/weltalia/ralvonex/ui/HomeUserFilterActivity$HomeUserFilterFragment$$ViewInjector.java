/*
 * Binds the filter screen's toolbar title and type radio group into HomeUserFilterFragment: inject
 * looks each id up as a required view and casts it to its field, and reset sets both references
 * back to null.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.weltalia.ralvonex.R;

public class HomeUserFilterActivity$HomeUserFilterFragment$$ViewInjector<T extends HomeUserFilterActivity.HomeUserFilterFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    // typeGroup must be bound before onActivityCreated checks a button in it.
    view = finder.findRequiredView(source, R.id.type_select, "field 'typeGroup'");
    target.typeGroup = finder.castView(view, R.id.type_select, "field 'typeGroup'");
  }

  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.typeGroup = null;
  }
}
