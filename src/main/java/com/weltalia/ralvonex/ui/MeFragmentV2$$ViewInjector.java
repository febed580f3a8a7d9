/*
 * Binds MeFragmentV2's productListRv to the RecyclerView with id profile_me_production_list and
 * nulls it again on reset.
 */
package com.weltalia.ralvonex.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class MeFragmentV2$$ViewInjector<T extends MeFragmentV2> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, and the text names the field in that failure.
    view = finder.findRequiredView(source, R.id.profile_me_production_list, "field 'productListRv'");
    target.productListRv = finder.castView(view, R.id.profile_me_production_list, "field 'productListRv'");
  }

  @Override public void reset(T target) {
    target.productListRv = null;
  }
}
