package com.weltalia.ralvonex.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class UploadedProductActivity$UploadedProductFrg$$ViewInjector<T extends UploadedProductActivity.UploadedProductFrg> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, 2131493466, "field 'toolbarLabelTv'");
      target.toolbarLabelTv = (TextView) finder.castView(view, 2131493466, "field 'toolbarLabelTv'");
      view = finder.findRequiredView(source, 16908292, "field 'mEmptyTv'");
      target.mEmptyTv = (TextView) finder.castView(view, 16908292, "field 'mEmptyTv'");
      view = finder.findRequiredView(source, 2131493193, "field 'mActivityList'");
      target.mActivityList = (RecyclerView) finder.castView(view, 2131493193, "field 'mActivityList'");
    }

    @Override public void reset(T target) {
      target.toolbarLabelTv = null;
      target.mEmptyTv = null;
      target.mActivityList = null;
    }
  }
