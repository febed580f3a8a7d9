/*
 * Fills and clears PiMyAttrFragment's toolbar label, empty-message text view and RecyclerView
 * fields by id. Each lookup is required, so a layout missing any of the three fails during inject.
 * The middle lookup passes a literal numeric id instead of an R.id constant.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.weltalia.ralvonex.R;

public class PiMyAttrFragment$$ViewInjector<T extends com.weltalia.ralvonex.ui.PiMyAttrFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, 16908292, "field 'mEmptyTv'");
    target.mEmptyTv = finder.castView(view, 16908292, "field 'mEmptyTv'");
    view = finder.findRequiredView(source, R.id.attr_list, "field 'mAttrList'");
    target.mAttrList = finder.castView(view, R.id.attr_list, "field 'mAttrList'");
  }

  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.mEmptyTv = null;
    target.mAttrList = null;
  }
}
