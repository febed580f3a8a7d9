/*
 * Binds and clears the role-selection fragment's title label and two role buttons, the same way
 * the registration fragment's injector does.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class UserManRegisterRoleSlctActivity$UserManRegisterRoleSlctFrg$$ViewInjector<T extends UserManRegisterRoleSlctActivity$UserManRegisterRoleSlctFrg> implements Injector<T> {
  /**
   * A missing id makes findRequiredView fail with the quoted field name, so the layout must
   * contain all three ids.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    target.toolbarLabelTv = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'"), R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    target.roleUserBtn = finder.castView((View) finder.findRequiredView(source, R.id.role_user_btn, "field 'roleUserBtn'"), R.id.role_user_btn, "field 'roleUserBtn'");
    target.roleCameramanBtn = finder.castView((View) finder.findRequiredView(source, R.id.role_cameraman_btn, "field 'roleCameramanBtn'"), R.id.role_cameraman_btn, "field 'roleCameramanBtn'");
  }

  /**
   * Leaves the three fields null until the next inject.
   */
  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.roleUserBtn = null;
    target.roleCameramanBtn = null;
  }
}
