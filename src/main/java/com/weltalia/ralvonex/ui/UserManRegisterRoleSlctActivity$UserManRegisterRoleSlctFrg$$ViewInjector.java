package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class UserManRegisterRoleSlctActivity$UserManRegisterRoleSlctFrg$$ViewInjector<T extends UserManRegisterRoleSlctActivity$UserManRegisterRoleSlctFrg> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.toolbarLabelTv = finder.castView((View) finder.findRequiredView(source, 2131493466, "field 'toolbarLabelTv'"), 2131493466, "field 'toolbarLabelTv'");
    target.roleUserBtn = finder.castView((View) finder.findRequiredView(source, 2131493288, "field 'roleUserBtn'"), 2131493288, "field 'roleUserBtn'");
    target.roleCameramanBtn = finder.castView((View) finder.findRequiredView(source, 2131493290, "field 'roleCameramanBtn'"), 2131493290, "field 'roleCameramanBtn'");
  }

  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.roleUserBtn = null;
    target.roleCameramanBtn = null;
  }
}
