/*
 * Binds the description fragment's toolbar title, progress bar and web view to views found by id
 * in source; reset sets all three back to null. Layout ids must match, because findRequiredView
 * reports the quoted field name when a view is missing.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class ActivityDescribleActivity$ActivityDescribleFragment$$ViewInjector<T extends ActivityDescribleActivity$ActivityDescribleFragment> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    target.toolbarLabelTv = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'"), R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    target.descPb = finder.castView((View) finder.findRequiredView(source, R.id.desc_pb, "field 'descPb'"), R.id.desc_pb, "field 'descPb'");
    target.descWebView = finder.castView((View) finder.findRequiredView(source, R.id.act_detail_desc, "field 'descWebView'"), R.id.act_detail_desc, "field 'descWebView'");
  }

  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.descPb = null;
    target.descWebView = null;
  }
}
