/*
 * Binds the registration-info fragment's five view fields to views looked up by id in an inflated
 * layout, and nulls them again on reset. Inject has to run after the layout is inflated and before
 * any field is used.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.weltalia.ralvonex.R;

public class UserManUserInfoActivity$UserManUserInfoFrg$$ViewInjector<T extends UserManUserInfoActivity$UserManUserInfoFrg> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so a layout missing any id fails here with the quoted field name
   * instead of leaving a null field.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    target.toolbarLabelTv = finder.castView(view, R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
    view = finder.findRequiredView(source, R.id.info_img_iv, "field 'infoImgIv'");
    target.infoImgIv = finder.castView(view, R.id.info_img_iv, "field 'infoImgIv'");
    view = finder.findRequiredView(source, R.id.roles_rg, "field 'rolesRg'");
    target.rolesRg = finder.castView(view, R.id.roles_rg, "field 'rolesRg'");
    view = finder.findRequiredView(source, R.id.info_nickname_et, "field 'infoNicknameEt'");
    target.infoNicknameEt = finder.castView(view, R.id.info_nickname_et, "field 'infoNicknameEt'");
    view = finder.findRequiredView(source, R.id.finish_btn, "field 'finishBtn'");
    target.finishBtn = finder.castView(view, R.id.finish_btn, "field 'finishBtn'");
  }

  /**
   * Clears every bound field so the fragment stops referring to views it no longer shows.
   */
  @Override public void reset(T target) {
    target.toolbarLabelTv = null;
    target.infoImgIv = null;
    target.rolesRg = null;
    target.infoNicknameEt = null;
    target.finishBtn = null;
  }
}
