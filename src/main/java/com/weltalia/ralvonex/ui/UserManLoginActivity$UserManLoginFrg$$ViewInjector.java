package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife;

public class UserManLoginActivity$UserManLoginFrg$$ViewInjector<T extends com.weltalia.ralvonex.ui.UserManLoginActivity.UserManLoginFrg> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493321, "field 'loginPhoneEt'");
    target.loginPhoneEt = finder.castView(view, 2131493321, "field 'loginPhoneEt'");
    view = finder.findRequiredView(source, 2131493322, "field 'loginPwdEt'");
    target.loginPwdEt = finder.castView(view, 2131493322, "field 'loginPwdEt'");
    view = finder.findRequiredView(source, 2131493324, "field 'forgetPwdBtn'");
    target.forgetPwdBtn = finder.castView(view, 2131493324, "field 'forgetPwdBtn'");
    view = finder.findRequiredView(source, 2131493325, "field 'registerBtn'");
    target.registerBtn = finder.castView(view, 2131493325, "field 'registerBtn'");
    view = finder.findRequiredView(source, 2131493323, "field 'loginBtn'");
    target.loginBtn = finder.castView(view, 2131493323, "field 'loginBtn'");
    view = finder.findRequiredView(source, 2131493329, "field 'loginQQBtn'");
    target.loginQQBtn = finder.castView(view, 2131493329, "field 'loginQQBtn'");
    view = finder.findRequiredView(source, 2131493327, "field 'loginWeiboBtn'");
    target.loginWeiboBtn = finder.castView(view, 2131493327, "field 'loginWeiboBtn'");
    view = finder.findRequiredView(source, 2131493328, "field 'loginWechatBtn'");
    target.loginWechatBtn = finder.castView(view, 2131493328, "field 'loginWechatBtn'");
    view = finder.findRequiredView(source, 2131493330, "field 'backBtn'");
    target.backBtn = finder.castView(view, 2131493330, "field 'backBtn'");
  }

  @Override public void reset(T target) {
    target.loginPhoneEt = null;
    target.loginPwdEt = null;
    target.forgetPwdBtn = null;
    target.registerBtn = null;
    target.loginBtn = null;
    target.loginQQBtn = null;
    target.loginWeiboBtn = null;
    target.loginWechatBtn = null;
    target.backBtn = null;
  }
}
