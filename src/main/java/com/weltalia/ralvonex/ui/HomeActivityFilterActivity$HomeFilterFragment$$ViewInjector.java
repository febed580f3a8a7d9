package com.weltalia.ralvonex.ui;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

public class HomeActivityFilterActivity$HomeFilterFragment$$ViewInjector<T extends HomeActivityFilterActivity$HomeFilterFragment>
  implements ButterKnife.Injector<T>
{
  /**
   * Each view is required. findRequiredView fails when the id is absent from source, and castView
   * fails when the view found has another type.
   */
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.toolbarLabelTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131493466, "field 'toolbarLabelTv'"), 2131493466, "field 'toolbarLabelTv'"));
    target.scopeLabelTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131493066, "field 'scopeLabelTv'"), 2131493066, "field 'scopeLabelTv'"));
    target.scopeGroup = ((RadioGroup)finder.castView((View)finder.findRequiredView(source, 2131493067, "field 'scopeGroup'"), 2131493067, "field 'scopeGroup'"));
    target.sortGroup = ((RadioGroup)finder.castView((View)finder.findRequiredView(source, 2131493063, "field 'sortGroup'"), 2131493063, "field 'sortGroup'"));
  }

  /**
   * Clears every binding, so the target holds no views once it is reset.
   */
  @Override
  public void reset(T target)
  {
    target.toolbarLabelTv = null;
    target.scopeLabelTv = null;
    target.scopeGroup = null;
    target.sortGroup = null;
  }
}
