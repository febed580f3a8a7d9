/*
 * Binds the ImageFragment's mImageIv to the PhotoView with id image_iv in the fragment's root
 * view, and fails if that view is absent or of another type. reset drops the reference again.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.photoview.PhotoView;

public class LocalPhotoGalleryAdapter$ImageFragment$$ViewInjector<T extends LocalPhotoGalleryAdapter$ImageFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_iv, "field 'mImageIv'");
    target.mImageIv = (PhotoView) finder.castView(view, R.id.image_iv, "field 'mImageIv'");
  }

  @Override public void reset(T target) {
    target.mImageIv = null;
  }
}
