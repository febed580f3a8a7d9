package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class MsgOptUserListAdapter$ViewHolder$$ViewInjector<T extends MsgOptUserListAdapter$ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131493272, "field 'userImgBiv'");
        target.userImgBiv = finder.castView(view, 2131493272, "field 'userImgBiv'");
        view = (View) finder.findRequiredView(source, 2131493422, "field 'userNicknameTv'");
        target.userNicknameTv = finder.castView(view, 2131493422, "field 'userNicknameTv'");
        view = (View) finder.findRequiredView(source, 2131493425, "field 'userLocationTv'");
        target.userLocationTv = finder.castView(view, 2131493425, "field 'userLocationTv'");
        view = (View) finder.findRequiredView(source, 2131493423, "field 'userRolesTv'");
        target.userRolesTv = finder.castView(view, 2131493423, "field 'userRolesTv'");
        view = (View) finder.findRequiredView(source, 2131493427, "field 'userOrderNumTv'");
        target.userOrderNumTv = finder.castView(view, 2131493427, "field 'userOrderNumTv'");
        view = (View) finder.findRequiredView(source, 2131493428, "field 'userMobileTv'");
        target.userMobileTv = finder.castView(view, 2131493428, "field 'userMobileTv'");
        view = (View) finder.findRequiredView(source, 2131493424, "field 'userLikeNumTv'");
        target.userLikeNumTv = finder.castView(view, 2131493424, "field 'userLikeNumTv'");
        view = (View) finder.findRequiredView(source, 2131493429, "field 'msgTypeIv'");
        target.msgTypeIv = finder.castView(view, 2131493429, "field 'msgTypeIv'");
        view = (View) finder.findRequiredView(source, 2131493091, "field 'productListRv'");
        target.productListRv = finder.castView(view, 2131493091, "field 'productListRv'");
    }

    @Override public void reset(T target) {
        target.userImgBiv = null;
        target.userNicknameTv = null;
        target.userLocationTv = null;
        target.userRolesTv = null;
        target.userOrderNumTv = null;
        target.userMobileTv = null;
        target.userLikeNumTv = null;
        target.msgTypeIv = null;
        target.productListRv = null;
    }
}
