package com.weltalia.ralvonex.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ProfileModifyActivity$ProfileModifyFragment$$ViewInjector<T extends com.weltalia.ralvonex.ui.ProfileModifyActivity.ProfileModifyFragment>
  implements Injector<T>
{
  @Override
  public void inject(Finder finder, T target, Object source)
  {
    target.toolbarLabelTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131493466, "field 'toolbarLabelTv'"), 2131493466, "field 'toolbarLabelTv'"));
    target.profileModifyEt = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131493232, "field 'profileModifyEt'"), 2131493232, "field 'profileModifyEt'"));
  }

  @Override
  public void reset(T target)
  {
    target.toolbarLabelTv = null;
    target.profileModifyEt = null;
  }
}
