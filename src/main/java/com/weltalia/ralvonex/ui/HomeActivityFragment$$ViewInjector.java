/*
 * Binds the RecyclerView and the empty-state TextView of HomeActivityFragment from its inflated
 * layout, and nulls both in reset. Both are required lookups, so injection fails if either id is
 * missing from the layout.
 */
package com.weltalia.ralvonex.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltalia.ralvonex.R;

public class HomeActivityFragment$$ViewInjector<T extends HomeActivityFragment>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.mActivityList = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.activity_grid, "field 'mActivityList'"), R.id.activity_grid, "field 'mActivityList'"));
    target.mEmptyTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 16908292, "field 'mEmptyTv'"), 16908292, "field 'mEmptyTv'"));
  }

  @Override
  public void reset(T target)
  {
    target.mActivityList = null;
    target.mEmptyTv = null;
  }
}
