/*
 * Wires a UserListAdapter$ViewHolder to its row. inject looks up seven ids in the source and casts
 * each view into the matching field, failing if any is missing. reset sets those seven fields back
 * to null so the holder drops its view references.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class UserListAdapter$ViewHolder$$ViewInjector<T extends UserListAdapter$ViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // Ids use snake case while fields use camel case. The quoted field name is what ButterKnife
    // reports if the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.user_img_biv, "field 'userImgBiv'");
    target.userImgBiv = finder.castView(view, R.id.user_img_biv, "field 'userImgBiv'");
    view = finder.findRequiredView(source, R.id.user_nickname_tv, "field 'userNicknameTv'");
    target.userNicknameTv = finder.castView(view, R.id.user_nickname_tv, "field 'userNicknameTv'");
    view = finder.findRequiredView(source, R.id.user_location_tv, "field 'userLocationTv'");
    target.userLocationTv = finder.castView(view, R.id.user_location_tv, "field 'userLocationTv'");
    view = finder.findRequiredView(source, R.id.user_roles_tv, "field 'userRolesTv'");
    target.userRolesTv = finder.castView(view, R.id.user_roles_tv, "field 'userRolesTv'");
    view = finder.findRequiredView(source, R.id.user_like_num_tv, "field 'userLikeNumTv'");
    target.userLikeNumTv = finder.castView(view, R.id.user_like_num_tv, "field 'userLikeNumTv'");
    view = finder.findRequiredView(source, R.id.userAttentionBtn, "field 'userAttentionBtn'");
    target.userAttentionBtn = finder.castView(view, R.id.userAttentionBtn, "field 'userAttentionBtn'");
    // The view must really be a RecyclerView, because UserListAdapter$ViewHolder gives it a layout
    // manager and an adapter right after injection.
    view = finder.findRequiredView(source, R.id.product_list_rv, "field 'productListRv'");
    target.productListRv = finder.castView(view, R.id.product_list_rv, "field 'productListRv'");
  }

  /**
   * Clears the fields in the same order inject set them. The nested list's adapter and layout
   * manager are not touched.
   */
  @Override public void reset(T target) {
    target.userImgBiv = null;
    target.userNicknameTv = null;
    target.userLocationTv = null;
    target.userRolesTv = null;
    target.userLikeNumTv = null;
    target.userAttentionBtn = null;
    target.productListRv = null;
  }
}
