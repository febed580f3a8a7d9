/*
 * Copies four views from the inflated filter layout into the matching fields of the filter
 * fragment, and clears them again in reset. Each lookup is by resource id, and the found view is
 * cast to the field's type.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltalia.ralvonex.R;

public class HomeActivityFilterActivity$HomeFilterFragment$$ViewInjector<T extends HomeActivityFilterActivity$HomeFilterFragment>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView makes every id mandatory, so a layout without one of them fails during
    // injection instead of leaving a field null. castView checks the view's type, and the field
    // name goes into the error message.
    target.toolbarLabelTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'"), R.id.toolbar_label_tv, "field 'toolbarLabelTv'"));
    target.scopeLabelTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.scope_tv, "field 'scopeLabelTv'"), R.id.scope_tv, "field 'scopeLabelTv'"));
    target.scopeGroup = ((RadioGroup)finder.castView((View)finder.findRequiredView(source, R.id.scope_group, "field 'scopeGroup'"), R.id.scope_group, "field 'scopeGroup'"));
    target.sortGroup = ((RadioGroup)finder.castView((View)finder.findRequiredView(source, R.id.sort_group, "field 'sortGroup'"), R.id.sort_group, "field 'sortGroup'"));
  }

  @Override
  public void reset(T target)
  {
    // Nulling every bound field means the fragment keeps no view references once reset runs.
    target.toolbarLabelTv = null;
    target.scopeLabelTv = null;
    target.scopeGroup = null;
    target.sortGroup = null;
  }
}
