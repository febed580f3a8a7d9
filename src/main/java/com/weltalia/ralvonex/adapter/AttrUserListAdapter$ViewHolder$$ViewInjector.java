/*
 * Finds each of the seven views a user row needs by id in the source view, casts it to the type of
 * the matching holder field and stores it there; reset nulls the same seven fields.
 * findRequiredView fails for any id missing from the inflated layout, so list_item_user must
 * contain every one of these ids. castView fails if a view's class does not fit the field's
 * declared type.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class AttrUserListAdapter$ViewHolder$$ViewInjector<T extends AttrUserListAdapter$ViewHolder>
        implements Injector<T> {
    @Override
    public void inject(Finder finder, T t, Object source) {
        View view;
        // The description string names the target field and appears in the error raised when the
        // lookup or the cast fails.
        view = finder.findRequiredView(source, R.id.user_img_biv,
                "field 'userImgBiv'");
        t.userImgBiv = finder.castView(view, R.id.user_img_biv,
                "field 'userImgBiv'");
        view = finder.findRequiredView(source, R.id.user_nickname_tv,
                "field 'userNicknameTv'");
        t.userNicknameTv = finder.castView(view, R.id.user_nickname_tv,
                "field 'userNicknameTv'");
        view = finder.findRequiredView(source, R.id.user_location_tv,
                "field 'userLocationTv'");
        t.userLocationTv = finder.castView(view, R.id.user_location_tv,
                "field 'userLocationTv'");
        view = finder.findRequiredView(source, R.id.user_roles_tv,
                "field 'userRolesTv'");
        t.userRolesTv = finder.castView(view, R.id.user_roles_tv,
                "field 'userRolesTv'");
        view = finder.findRequiredView(source, R.id.user_attr_iv,
                "field 'userAttrIv'");
        t.userAttrIv = finder.castView(view, R.id.user_attr_iv,
                "field 'userAttrIv'");
        view = finder.findRequiredView(source, R.id.user_like_num_tv,
                "field 'userLikeNumTv'");
        t.userLikeNumTv = finder.castView(view, R.id.user_like_num_tv,
                "field 'userLikeNumTv'");
        // productListRv must resolve to a RecyclerView, since the holder's constructor configures
        // it right after injection.
        view = finder.findRequiredView(source, R.id.product_list_rv,
                "field 'productListRv'");
        t.productListRv = finder.castView(view, R.id.product_list_rv,
                "field 'productListRv'");
    }

    /**
     * Drops every view reference so the holder no longer keeps the row's views reachable; the
     * fields must be injected again before further use.
     */
    @Override
    public void reset(T t) {
        t.userImgBiv = null;
        t.userNicknameTv = null;
        t.userLocationTv = null;
        t.userRolesTv = null;
        t.userAttrIv = null;
        t.userLikeNumTv = null;
        t.productListRv = null;
    }
}
