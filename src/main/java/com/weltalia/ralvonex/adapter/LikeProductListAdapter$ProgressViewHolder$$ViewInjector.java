/*
 * Binds a ProgressViewHolder's progressBar to the view with id progress_bar inside the source
 * view, and clears it again on reset. The lookup fails if that view is missing or isn't a
 * ProgressBar.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class LikeProductListAdapter$ProgressViewHolder$$ViewInjector<T extends LikeProductListAdapter$ProgressViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progress_bar, "field 'progressBar'");
  }

  @Override public void reset(T target) {
    target.progressBar = null;
  }
}
