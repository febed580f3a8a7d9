package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class UserManVerifyingActivity$UserManVerifyingFrg$$ViewInjector<T extends UserManVerifyingActivity$UserManVerifyingFrg> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493466, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, 2131493466, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, 2131493354, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, 2131493354, "field 'phoneTv'");
    view = finder.findRequiredView(source, 2131493357, "field 'verifyNumEt'");
    target.verifyNumEt = finder.castView(view, 2131493357, "field 'verifyNumEt'");
    view = finder.findRequiredView(source, 2131493358, "field 'countDownTv'");
    target.countDownTv = finder.castView(view, 2131493358, "field 'countDownTv'");
    view = finder.findRequiredView(source, 2131493359, "field 'verifyingIb'");
    target.verifyingIb = finder.castView(view, 2131493359, "field 'verifyingIb'");
  }

  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.phoneTv = null;
    target.verifyNumEt = null;
    target.countDownTv = null;
    target.verifyingIb = null;
  }
}
