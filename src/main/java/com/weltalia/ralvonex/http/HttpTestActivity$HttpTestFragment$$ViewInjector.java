/*
 * Binds the view with id toolbar_label_tv to the fragment's toolbarLabelTv field. inject fails if
 * that view is missing from the layout, and reset clears the field so it no longer points at a
 * destroyed view.
 */
package com.weltalia.ralvonex.http;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.weltalia.ralvonex.R;

public class HttpTestActivity$HttpTestFragment$$ViewInjector<T extends HttpTestActivity.HttpTestFragment> implements ButterKnife.Injector<T> {
  public void inject(Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = (TextView) finder.castView(view, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
  }

  public void reset(T target) {
    target.toolbarLabelTv = null;
  }
}
