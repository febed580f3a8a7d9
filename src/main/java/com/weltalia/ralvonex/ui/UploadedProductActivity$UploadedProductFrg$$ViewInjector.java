/*
 * Binds three views from an inflated layout onto fields of the list fragment and later clears
 * them. inject finds each required view by id and casts it to the field's type, and reset nulls
 * the same three fields so the fragment keeps no view references once its views are gone.
 */
package com.weltalia.ralvonex.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class UploadedProductActivity$UploadedProductFrg$$ViewInjector<T extends UploadedProductActivity.UploadedProductFrg> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
      target.toolbarLabelTv = (TextView) finder.castView(view, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
      // This view is looked up by a numeric literal id instead of an R constant; like the other
      // two lookups it is required, so a missing view stops injection with the field name in the
      // message.
      view = finder.findRequiredView(source, 16908292, "field 'mEmptyTv'");
      target.mEmptyTv = (TextView) finder.castView(view, 16908292, "field 'mEmptyTv'");
      view = finder.findRequiredView(source, R.id.product_list, "field 'mActivityList'");
      target.mActivityList = (RecyclerView) finder.castView(view, R.id.product_list, "field 'mActivityList'");
    }

    @Override public void reset(T target) {
      target.toolbarLabelTv = null;
      target.mEmptyTv = null;
      target.mActivityList = null;
    }
  }
