/*
 * ButterKnife binder for the verifying fragment. inject finds five required views by id and casts
 * each into its field, and reset sets all five back to null. Each lookup throws an exception
 * naming the field if the view is missing.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class UserManVerifyingActivity$UserManVerifyingFrg$$ViewInjector<T extends UserManVerifyingActivity$UserManVerifyingFrg> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    // The phoneEt view is bound to the field phoneTv and cast to that field's TextView type.
    view = finder.findRequiredView(source, R.id.phoneEt, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.phoneEt, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.verifyNumEt, "field 'verifyNumEt'");
    target.verifyNumEt = finder.castView(view, R.id.verifyNumEt, "field 'verifyNumEt'");
    view = finder.findRequiredView(source, R.id.countDownTv, "field 'countDownTv'");
    target.countDownTv = finder.castView(view, R.id.countDownTv, "field 'countDownTv'");
    view = finder.findRequiredView(source, R.id.verifyingIb, "field 'verifyingIb'");
    target.verifyingIb = finder.castView(view, R.id.verifyingIb, "field 'verifyingIb'");
  }

  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.phoneTv = null;
    target.verifyNumEt = null;
    target.countDownTv = null;
    target.verifyingIb = null;
  }
}
