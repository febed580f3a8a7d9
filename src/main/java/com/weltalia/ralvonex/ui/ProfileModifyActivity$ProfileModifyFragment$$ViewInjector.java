/*
 * Binds the two views of ProfileModifyFragment from its inflated layout: inject looks up each
 * required id in source and casts it onto the target field, and reset clears both fields again.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class ProfileModifyActivity$ProfileModifyFragment$$ViewInjector<T extends com.weltalia.ralvonex.ui.ProfileModifyActivity.ProfileModifyFragment>
  implements Injector<T>
{
  @Override
  public void inject(Finder finder, T target, Object source)
  {
    // A missing id or a view of another type fails here, and the quoted field name appears in that
    // error.
    target.toolbarLabelTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'"), R.id.toolbar_label_tv, "field 'toolbarLabelTv'"));
    target.profileModifyEt = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.profile_modify, "field 'profileModifyEt'"), R.id.profile_modify, "field 'profileModifyEt'"));
  }

  @Override
  public void reset(T target)
  {
    target.toolbarLabelTv = null;
    target.profileModifyEt = null;
  }
}
