/*
 * Binds RegisterProtocalFragment's toolbar label, progress bar and web view from the inflated
 * layout onto its fields, and clears them again. findRequiredView makes inject fail, naming the
 * field, if any id is missing. Call inject after inflation; reset nulls the same three fields.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class RegisterProtocalActivity$RegisterProtocalFragment$$ViewInjector<T extends RegisterProtocalActivity$RegisterProtocalFragment> implements Injector<T>  {

  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progress'");
    target.progress = finder.castView(view, R.id.progressBar, "field 'progress'");
    view = finder.findRequiredView(source, R.id.contnet_web_view, "field 'contnetWebView'");
    target.contnetWebView = finder.castView(view, R.id.contnet_web_view, "field 'contnetWebView'");
  }

  /**
   * Nulls exactly the fields that inject set, so the fragment keeps no reference to views it no
   * longer shows.
   */
  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.progress = null;
    target.contnetWebView = null;
  }

}
