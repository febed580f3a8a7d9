package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class UserManRegisterActivity$UserManRegisterFrg$$ViewInjector<T extends UserManRegisterActivity$UserManRegisterFrg> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.toolbarLabelTv = finder.castView((View) finder.findRequiredView(source, 2131493466, "field 'toolbarLabelTv'"), 2131493466, "field 'toolbarLabelTv'");
    target.phoneEt = finder.castView((View) finder.findRequiredView(source, 2131493332, "field 'phoneEt'"), 2131493332, "field 'phoneEt'");
    target.pwdEt = finder.castView((View) finder.findRequiredView(source, 2131493334, "field 'pwdEt'"), 2131493334, "field 'pwdEt'");
    target.eyeIb = finder.castView((View) finder.findRequiredView(source, 2131493335, "field 'eyeIb'"), 2131493335, "field 'eyeIb'");
    target.registerBtn = finder.castView((View) finder.findRequiredView(source, 2131493337, "field 'registerBtn'"), 2131493337, "field 'registerBtn'");
    target.protocalRl = finder.castView((View) finder.findRequiredView(source, 2131493336, "field 'protocalRl'"), 2131493336, "field 'protocalRl'");
    target.registerProtocalCb = finder.castView((View) finder.findRequiredView(source, 2131493338, "field 'registerProtocalCb'"), 2131493338, "field 'registerProtocalCb'");
    target.registerProtocalBtn = finder.castView((View) finder.findRequiredView(source, 2131493339, "field 'registerProtocalBtn'"), 2131493339, "field 'registerProtocalBtn'");
  }

  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.phoneEt = null;
    target.pwdEt = null;
    target.eyeIb = null;
    target.registerBtn = null;
    target.protocalRl = null;
    target.registerProtocalCb = null;
    target.registerProtocalBtn = null;
  }
}
