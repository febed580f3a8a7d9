/*
 * Binds the image pager and the toolbar label, which the gallery fragment uses as its page
 * counter, by id from source and casts each to its field type; reset nulls both. A missing view
 * makes inject fail.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class PickPictureGalleryActivity$PickPictureGalleryFrg$$ViewInjector<T extends PickPictureGalleryActivity$PickPictureGalleryFrg> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo_gallery_pager, "field 'mImagePager'");
    target.mImagePager = finder.castView(view, R.id.photo_gallery_pager, "field 'mImagePager'");
    view = finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'mPageNumTv'");
    target.mPageNumTv = finder.castView(view, R.id.toolbar_label_tv, "field 'mPageNumTv'");
  }

  @Override public void reset(T target) {
    target.mImagePager = null;
    target.mPageNumTv = null;
  }
}
