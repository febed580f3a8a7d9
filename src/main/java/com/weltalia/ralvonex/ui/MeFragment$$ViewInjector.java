/*
 * Binds the fifteen profile-screen views of MeFragment from an inflated layout: the root
 * container, background, settings button, avatar, six profile texts, four entry texts and the
 * product list. inject looks up each id as a required view and casts it to the field's declared
 * type, and reset sets every one of those fields back to null.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.weltalia.ralvonex.R;

public class MeFragment$$ViewInjector<T extends MeFragment> implements ButterKnife.Injector<T> {
  /**
   * Each pair of calls reuses one view local; the field description text is what the error reports
   * when an id is missing or the view has another type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root_container, "field 'rootContainerLl'");
    target.rootContainerLl = finder.castView(view, R.id.root_container, "field 'rootContainerLl'");
    view = finder.findRequiredView(source, R.id.profile_setting, "field 'profileSettingIb'");
    target.profileSettingIb = finder.castView(view, R.id.profile_setting, "field 'profileSettingIb'");
    view = finder.findRequiredView(source, R.id.profile_bg, "field 'backgroundImgIv'");
    target.backgroundImgIv = finder.castView(view, R.id.profile_bg, "field 'backgroundImgIv'");
    // The avatar is cast to BezelImageView, the field's type in MeFragment, so the view at
    // profile_image must be one.
    view = finder.findRequiredView(source, R.id.profile_image, "field 'profileImgBiv'");
    target.profileImgBiv = finder.castView(view, R.id.profile_image, "field 'profileImgBiv'");
    // This and the next five bindings are the text views that refreshData fills from stored
    // preferences.
    view = finder.findRequiredView(source, R.id.profile_name, "field 'profileNameTv'");
    target.profileNameTv = finder.castView(view, R.id.profile_name, "field 'profileNameTv'");
    view = finder.findRequiredView(source, R.id.profile_city, "field 'profileCityTv'");
    target.profileCityTv = finder.castView(view, R.id.profile_city, "field 'profileCityTv'");
    view = finder.findRequiredView(source, R.id.profile_type, "field 'profileTypeTv'");
    target.profileTypeTv = finder.castView(view, R.id.profile_type, "field 'profileTypeTv'");
    view = finder.findRequiredView(source, R.id.profile_sex, "field 'profileSexTv'");
    target.profileSexTv = finder.castView(view, R.id.profile_sex, "field 'profileSexTv'");
    view = finder.findRequiredView(source, R.id.profile_age, "field 'profileAgeTv'");
    target.profileAgeTv = finder.castView(view, R.id.profile_age, "field 'profileAgeTv'");
    view = finder.findRequiredView(source, R.id.profile_signature, "field 'profileSignatureTv'");
    target.profileSignatureTv = finder.castView(view, R.id.profile_signature, "field 'profileSignatureTv'");
    // These four text views, together with the settings button, are the click targets that
    // MeFragment.onClick turns into activity launches.
    view = finder.findRequiredView(source, R.id.profile_order, "field 'profileOrderTv'");
    target.profileOrderTv = finder.castView(view, R.id.profile_order, "field 'profileOrderTv'");
    view = finder.findRequiredView(source, R.id.profile_activity, "field 'profileActivityTv'");
    target.profileActivityTv = finder.castView(view, R.id.profile_activity, "field 'profileActivityTv'");
    view = finder.findRequiredView(source, R.id.profile_like, "field 'profileLikeTv'");
    target.profileLikeTv = finder.castView(view, R.id.profile_like, "field 'profileLikeTv'");
    view = finder.findRequiredView(source, R.id.profile_attr, "field 'profileAttrTv'");
    target.profileAttrTv = finder.castView(view, R.id.profile_attr, "field 'profileAttrTv'");
    // productListRv receives its layout manager, decoration and adapter in
    // MeFragment.onActivityCreated, after this binding.
    view = finder.findRequiredView(source, R.id.product_list_grid, "field 'productListRv'");
    target.productListRv = finder.castView(view, R.id.product_list_grid, "field 'productListRv'");
  }

  /**
   * Clears all fifteen fields so the fragment holds no references to the old view hierarchy; they
   * must not be used again until the next inject.
   */
  @Override public void reset(T target) {
    target.rootContainerLl = null;
    target.profileSettingIb = null;
    target.backgroundImgIv = null;
    target.profileImgBiv = null;
    target.profileNameTv = null;
    target.profileCityTv = null;
    target.profileTypeTv = null;
    target.profileSexTv = null;
    target.profileAgeTv = null;
    target.profileSignatureTv = null;
    target.profileOrderTv = null;
    target.profileActivityTv = null;
    target.profileLikeTv = null;
    target.profileAttrTv = null;
    target.productListRv = null;
  }
}
