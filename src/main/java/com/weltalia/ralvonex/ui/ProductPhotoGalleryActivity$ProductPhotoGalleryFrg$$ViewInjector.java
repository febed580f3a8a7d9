package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife;

public class ProductPhotoGalleryActivity$ProductPhotoGalleryFrg$$ViewInjector<T extends ProductPhotoGalleryActivity$ProductPhotoGalleryFrg> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493156, "field 'mImagePager'");
    target.mImagePager = finder.castView(view, 2131493156, "field 'mImagePager'");
    view = finder.findRequiredView(source, 2131493466, "field 'mPageNumTv'");
    target.mPageNumTv = finder.castView(view, 2131493466, "field 'mPageNumTv'");
    view = finder.findOptionalView(source, 2131493229, null);
    target.bottomRl = finder.castView(view, 2131493229, "field 'bottomRl'");
    view = finder.findOptionalView(source, 2131493230, null);
    target.photoLikeIb = finder.castView(view, 2131493230, "field 'photoLikeIb'");
    view = finder.findOptionalView(source, 2131493231, null);
    target.photoCommentIb = finder.castView(view, 2131493231, "field 'photoCommentIb'");
    view = finder.findOptionalView(source, 2131493194, null);
    target.photoGridIb = finder.castView(view, 2131493194, "field 'photoGridIb'");
  }

  @Override public void reset(T target) {
    target.mImagePager = null;
    target.mPageNumTv = null;
    target.bottomRl = null;
    target.photoLikeIb = null;
    target.photoCommentIb = null;
    target.photoGridIb = null;
  }
}
