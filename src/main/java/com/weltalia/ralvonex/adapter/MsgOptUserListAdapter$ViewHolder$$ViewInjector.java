/*
 * Fills the nine view fields of a message row holder from its row layout and clears them again.
 * inject must run before the holder touches any field. Each lookup uses findRequiredView, so a
 * layout missing any of the nine ids fails at binding time rather than leaving a null field for
 * later. The label string in each call only names the field in that failure. reset sets the same
 * nine fields back to null so the holder stops referencing the views.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weltalia.ralvonex.R;

public class MsgOptUserListAdapter$ViewHolder$$ViewInjector<T extends MsgOptUserListAdapter$ViewHolder>
        implements ButterKnife.Injector<T> {
    /**
     * Each pair of lines first finds the view by id in the source, then castView converts it to
     * the field's declared type. For example, the view at user_order_tv lands in userOrderNumTv,
     * whose name differs from its id.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.user_img_biv, "field 'userImgBiv'");
        target.userImgBiv = finder.castView(view, R.id.user_img_biv, "field 'userImgBiv'");
        view = (View) finder.findRequiredView(source, R.id.user_nickname_tv, "field 'userNicknameTv'");
        target.userNicknameTv = finder.castView(view, R.id.user_nickname_tv, "field 'userNicknameTv'");
        view = (View) finder.findRequiredView(source, R.id.user_location_tv, "field 'userLocationTv'");
        target.userLocationTv = finder.castView(view, R.id.user_location_tv, "field 'userLocationTv'");
        view = (View) finder.findRequiredView(source, R.id.user_roles_tv, "field 'userRolesTv'");
        target.userRolesTv = finder.castView(view, R.id.user_roles_tv, "field 'userRolesTv'");
        view = (View) finder.findRequiredView(source, R.id.user_order_tv, "field 'userOrderNumTv'");
        target.userOrderNumTv = finder.castView(view, R.id.user_order_tv, "field 'userOrderNumTv'");
        view = (View) finder.findRequiredView(source, R.id.user_mobile_tv, "field 'userMobileTv'");
        target.userMobileTv = finder.castView(view, R.id.user_mobile_tv, "field 'userMobileTv'");
        view = (View) finder.findRequiredView(source, R.id.user_like_num_tv, "field 'userLikeNumTv'");
        target.userLikeNumTv = finder.castView(view, R.id.user_like_num_tv, "field 'userLikeNumTv'");
        view = (View) finder.findRequiredView(source, R.id.msg_type_iv, "field 'msgTypeIv'");
        target.msgTypeIv = finder.castView(view, R.id.msg_type_iv, "field 'msgTypeIv'");
        view = (View) finder.findRequiredView(source, R.id.product_list_rv, "field 'productListRv'");
        target.productListRv = finder.castView(view, R.id.product_list_rv, "field 'productListRv'");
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
