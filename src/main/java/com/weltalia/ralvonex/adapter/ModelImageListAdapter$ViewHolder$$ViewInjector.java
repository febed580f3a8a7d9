/*
 * Binds a ModelImageListAdapter holder's descImageIv to the img_desc view in the item, and clears
 * the field on reset. Binding fails if that view is missing or is not an ImageView.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class ModelImageListAdapter$ViewHolder$$ViewInjector<T extends ModelImageListAdapter$ViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_desc, "field 'descImageIv'");
    target.descImageIv = (ImageView) finder.castView(view, R.id.img_desc, "field 'descImageIv'");
  }

  @Override public void reset(T target) {
    target.descImageIv = null;
  }
}
