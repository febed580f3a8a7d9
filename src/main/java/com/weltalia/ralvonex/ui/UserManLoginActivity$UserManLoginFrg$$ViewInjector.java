/*
 * Binds the login fragment's widget fields to views in its layout as ButterKnife's injection step.
 * inject looks up each required view by resource id in source and casts it to the field's type;
 * reset clears the same nine fields back to null.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.weltalia.ralvonex.R;

public class UserManLoginActivity$UserManLoginFrg$$ViewInjector<T extends com.weltalia.ralvonex.ui.UserManLoginActivity.UserManLoginFrg> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when an id is missing from source, and the quoted field description
   * names the field in that error. castView then casts the view to the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_phone_et, "field 'loginPhoneEt'");
    target.loginPhoneEt = finder.castView(view, R.id.login_phone_et, "field 'loginPhoneEt'");
    view = finder.findRequiredView(source, R.id.login_pwd_et, "field 'loginPwdEt'");
    target.loginPwdEt = finder.castView(view, R.id.login_pwd_et, "field 'loginPwdEt'");
    view = finder.findRequiredView(source, R.id.login_forget_pwd_btn, "field 'forgetPwdBtn'");
    target.forgetPwdBtn = finder.castView(view, R.id.login_forget_pwd_btn, "field 'forgetPwdBtn'");
    view = finder.findRequiredView(source, R.id.login_register_btn, "field 'registerBtn'");
    target.registerBtn = finder.castView(view, R.id.login_register_btn, "field 'registerBtn'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view = finder.findRequiredView(source, R.id.login_qq_btn, "field 'loginQQBtn'");
    target.loginQQBtn = finder.castView(view, R.id.login_qq_btn, "field 'loginQQBtn'");
    view = finder.findRequiredView(source, R.id.login_weibo_btn, "field 'loginWeiboBtn'");
    target.loginWeiboBtn = finder.castView(view, R.id.login_weibo_btn, "field 'loginWeiboBtn'");
    view = finder.findRequiredView(source, R.id.login_wechat_btn, "field 'loginWechatBtn'");
    target.loginWechatBtn = finder.castView(view, R.id.login_wechat_btn, "field 'loginWechatBtn'");
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
  }

  /**
   * Clears exactly the nine fields that inject sets. skip_btn is not among them because the
   * fragment looks it up directly.
   */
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
