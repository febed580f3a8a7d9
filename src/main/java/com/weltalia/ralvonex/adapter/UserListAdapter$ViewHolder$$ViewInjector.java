package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class UserListAdapter$ViewHolder$$ViewInjector<T extends UserListAdapter$ViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493272, "field 'userImgBiv'");
    target.userImgBiv = finder.castView(view, 2131493272, "field 'userImgBiv'");
    view = finder.findRequiredView(source, 2131493422, "field 'userNicknameTv'");
    target.userNicknameTv = finder.castView(view, 2131493422, "field 'userNicknameTv'");
    view = finder.findRequiredView(source, 2131493425, "field 'userLocationTv'");
    target.userLocationTv = finder.castView(view, 2131493425, "field 'userLocationTv'");
    view = finder.findRequiredView(source, 2131493423, "field 'userRolesTv'");
    target.userRolesTv = finder.castView(view, 2131493423, "field 'userRolesTv'");
    view = finder.findRequiredView(source, 2131493424, "field 'userLikeNumTv'");
    target.userLikeNumTv = finder.castView(view, 2131493424, "field 'userLikeNumTv'");
    view = finder.findRequiredView(source, 2131493426, "field 'userAttentionBtn'");
    target.userAttentionBtn = finder.castView(view, 2131493426, "field 'userAttentionBtn'");
    view = finder.findRequiredView(source, 2131493091, "field 'productListRv'");
    target.productListRv = finder.castView(view, 2131493091, "field 'productListRv'");
  }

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
