package com.weltalia.ralvonex.http;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

/**
 * Binds toolbarLabelTv to the fragment. reset clears it so the fragment no longer holds the view.
 */
public class HttpTestActivity$HttpTestFragment$$ViewInjector<T extends HttpTestActivity.HttpTestFragment> implements ButterKnife.Injector<T> {
  public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the view is absent, naming the field in its message.
    view = (View) finder.findRequiredView(source, 2131493466, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = (TextView) finder.castView(view, 2131493466, "field 'toolbarLabelTv'");
  }

  public void reset(T target) {
    target.toolbarLabelTv = null;
  }
}
