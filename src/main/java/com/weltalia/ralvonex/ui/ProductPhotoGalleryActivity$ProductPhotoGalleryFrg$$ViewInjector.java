/*
 * Binds the gallery fragment's pager and toolbar label as required views, and its four bottom-bar
 * buttons and container as optional ones. A layout without the bottom bar can therefore be
 * injected, leaving those fields null.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.weltalia.ralvonex.R;

public class ProductPhotoGalleryActivity$ProductPhotoGalleryFrg$$ViewInjector<T extends ProductPhotoGalleryActivity$ProductPhotoGalleryFrg> implements ButterKnife.Injector<T> {
  /**
   * findOptionalView returns null for an absent id and castView passes that null through, so the
   * last four fields can end up null without an error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo_gallery_pager, "field 'mImagePager'");
    target.mImagePager = finder.castView(view, R.id.photo_gallery_pager, "field 'mImagePager'");
    view = finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'mPageNumTv'");
    target.mPageNumTv = finder.castView(view, R.id.toolbar_label_tv, "field 'mPageNumTv'");
    view = finder.findOptionalView(source, R.id.bottom_rl, null);
    target.bottomRl = finder.castView(view, R.id.bottom_rl, "field 'bottomRl'");
    view = finder.findOptionalView(source, R.id.photo_like_ib, null);
    target.photoLikeIb = finder.castView(view, R.id.photo_like_ib, "field 'photoLikeIb'");
    view = finder.findOptionalView(source, R.id.photo_comment_ib, null);
    target.photoCommentIb = finder.castView(view, R.id.photo_comment_ib, "field 'photoCommentIb'");
    view = finder.findOptionalView(source, R.id.photo_grid, null);
    target.photoGridIb = finder.castView(view, R.id.photo_grid, "field 'photoGridIb'");
  }

  /**
   * All six fields are cleared, including the optional ones that may already be null.
   */
  @Override public void reset(T target) {
    target.mImagePager = null;
    target.mPageNumTv = null;
    target.bottomRl = null;
    target.photoLikeIb = null;
    target.photoCommentIb = null;
    target.photoGridIb = null;
  }
}
