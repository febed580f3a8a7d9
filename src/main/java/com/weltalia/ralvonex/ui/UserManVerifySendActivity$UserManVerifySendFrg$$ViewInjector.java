/*
 * ButterKnife binder for the verify-send fragment. inject looks up each required view by id in the
 * source and casts it into the matching field. reset sets those same three fields back to null.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class UserManVerifySendActivity$UserManVerifySendFrg$$ViewInjector<T extends UserManVerifySendActivity$UserManVerifySendFrg> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is not found in the
    // source.
    view = finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, R.id.phoneEt, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.phoneEt, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.verifySendIb, "field 'verifySendIb'");
    target.verifySendIb = finder.castView(view, R.id.verifySendIb, "field 'verifySendIb'");
  }

  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.phoneEt = null;
    target.verifySendIb = null;
  }
}
