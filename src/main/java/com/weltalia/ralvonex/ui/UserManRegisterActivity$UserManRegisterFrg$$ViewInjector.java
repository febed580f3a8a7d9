/*
 * Fills the registration fragment's view fields from an inflated layout and clears them again.
 * ButterKnife.inject in the fragment's onCreateView reaches inject here with the fragment's root
 * view as source, and reset undoes every assignment that inject made.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class UserManRegisterActivity$UserManRegisterFrg$$ViewInjector<T extends UserManRegisterActivity$UserManRegisterFrg> implements Injector<T> {
  /**
   * Each field is looked up by its layout id in source and cast to the field's declared type.
   * findRequiredView fails with the quoted field description when an id is absent, so the layout
   * must contain all eight ids.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    target.toolbarLabelTv = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'"), R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    target.phoneEt = finder.castView((View) finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'"), R.id.phone_et, "field 'phoneEt'");
    target.pwdEt = finder.castView((View) finder.findRequiredView(source, R.id.pwd_et, "field 'pwdEt'"), R.id.pwd_et, "field 'pwdEt'");
    target.eyeIb = finder.castView((View) finder.findRequiredView(source, R.id.eye_ib, "field 'eyeIb'"), R.id.eye_ib, "field 'eyeIb'");
    target.registerBtn = finder.castView((View) finder.findRequiredView(source, R.id.register_btn, "field 'registerBtn'"), R.id.register_btn, "field 'registerBtn'");
    target.protocalRl = finder.castView((View) finder.findRequiredView(source, R.id.protocal_rl, "field 'protocalRl'"), R.id.protocal_rl, "field 'protocalRl'");
    target.registerProtocalCb = finder.castView((View) finder.findRequiredView(source, R.id.register_protocal_cb, "field 'registerProtocalCb'"), R.id.register_protocal_cb, "field 'registerProtocalCb'");
    target.registerProtocalBtn = finder.castView((View) finder.findRequiredView(source, R.id.register_protocal_btn, "field 'registerProtocalBtn'"), R.id.register_protocal_btn, "field 'registerProtocalBtn'");
  }

  /**
   * Nulls the same eight fields so the fragment drops its view references. Any use of them after
   * this and before the next inject meets null.
   */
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
