package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class PickPictureGalleryActivity$PickPictureGalleryFrg$$ViewInjector<T extends PickPictureGalleryActivity$PickPictureGalleryFrg> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493156, "field 'mImagePager'");
    target.mImagePager = finder.castView(view, 2131493156, "field 'mImagePager'");
    view = finder.findRequiredView(source, 2131493466, "field 'mPageNumTv'");
    target.mPageNumTv = finder.castView(view, 2131493466, "field 'mPageNumTv'");
  }

  @Override public void reset(T target) {
    target.mImagePager = null;
    target.mPageNumTv = null;
  }
}
