/*
 * Fills the progressBar field of a UserListAdapter$ProgressViewHolder from the view with the
 * progressBar id in the source, cast to the field's type. reset sets it back to null.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class UserListAdapter$ProgressViewHolder$$ViewInjector<T extends UserListAdapter$ProgressViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  @Override public void reset(T target) {
    target.progressBar = null;
  }
}
