package com.weltalia.ralvonex.citylist;

import butterknife.ButterKnife;

import com.weltalia.ralvonex.R;

public class CitylistActivity$CitylistFrg$$ViewInjector<T extends CitylistActivity$CitylistFrg>
    implements ButterKnife.Injector<T> {

  /**
   * findRequiredView throws if tv_toolbar_label is absent from the inflated layout.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.toolbarLabelTv = finder.castView(finder.findRequiredView(source, R.id.tv_toolbar_label,
        "field 'toolbarLabelTv'"), R.id.tv_toolbar_label, "field 'toolbarLabelTv'");
  }

  /**
   * Drops the reference so the view can be released.
   */
  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
  }
}
