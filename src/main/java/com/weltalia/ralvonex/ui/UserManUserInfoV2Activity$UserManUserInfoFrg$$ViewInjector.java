/*
 * Binds the nine view fields of the second registration-info fragment to views found by id, and
 * nulls them on reset.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.weltalia.ralvonex.R;

public class UserManUserInfoV2Activity$UserManUserInfoFrg$$ViewInjector<T extends UserManUserInfoV2Activity$UserManUserInfoFrg> implements ButterKnife.Injector<T> {
  /**
   * Each view is required. A missing id fails with the quoted field name, and castView fails if
   * the view's type does not match the field, such as the BezelImageView expected for infoImgIv.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, R.id.info_img_iv, "field 'infoImgIv'");
    target.infoImgIv = finder.castView(view, R.id.info_img_iv, "field 'infoImgIv'");
    view = finder.findRequiredView(source, R.id.info_nickname_et, "field 'infoNicknameEt'");
    target.infoNicknameEt = finder.castView(view, R.id.info_nickname_et, "field 'infoNicknameEt'");
    // infoCityLl is the tappable city row and infoCityTv shows the chosen city; the fragment's
    // city handling reads both.
    view = finder.findRequiredView(source, R.id.info_city_ll, "field 'infoCityLl'");
    target.infoCityLl = finder.castView(view, R.id.info_city_ll, "field 'infoCityLl'");
    view = finder.findRequiredView(source, R.id.info_city_tv, "field 'infoCityTv'");
    target.infoCityTv = finder.castView(view, R.id.info_city_tv, "field 'infoCityTv'");
    view = finder.findRequiredView(source, R.id.upload_img_label_tv, "field 'uploadImgLabelTv'");
    target.uploadImgLabelTv = finder.castView(view, R.id.upload_img_label_tv, "field 'uploadImgLabelTv'");
    // upload_img_ib is the picker button and, after a pick, also shows the preview of the first
    // chosen image.
    view = finder.findRequiredView(source, R.id.upload_img_ib, "field 'uploadImgIb'");
    target.uploadImgIb = finder.castView(view, R.id.upload_img_ib, "field 'uploadImgIb'");
    view = finder.findRequiredView(source, R.id.upload_image_hint_tv, "field 'uploadImageHintTv'");
    target.uploadImageHintTv = finder.castView(view, R.id.upload_image_hint_tv, "field 'uploadImageHintTv'");
    view = finder.findRequiredView(source, R.id.finish_btn, "field 'finishBtn'");
    target.finishBtn = finder.castView(view, R.id.finish_btn, "field 'finishBtn'");
  }

  /**
   * Clearing every field lets the fragment's null checks, such as the one on infoCityTv, detect
   * views that are gone.
   */
  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.infoImgIv = null;
    target.infoNicknameEt = null;
    target.infoCityLl = null;
    target.infoCityTv = null;
    target.uploadImgLabelTv = null;
    target.uploadImgIb = null;
    target.uploadImageHintTv = null;
    target.finishBtn = null;
  }
}
