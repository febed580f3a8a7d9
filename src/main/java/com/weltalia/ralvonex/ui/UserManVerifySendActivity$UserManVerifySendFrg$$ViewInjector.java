package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class UserManVerifySendActivity$UserManVerifySendFrg$$ViewInjector<T extends UserManVerifySendActivity$UserManVerifySendFrg> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493466, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, 2131493466, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, 2131493354, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, 2131493354, "field 'phoneEt'");
    view = finder.findRequiredView(source, 2131493355, "field 'verifySendIb'");
    target.verifySendIb = finder.castView(view, 2131493355, "field 'verifySendIb'");
  }

  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.phoneEt = null;
    target.verifySendIb = null;
  }
}
