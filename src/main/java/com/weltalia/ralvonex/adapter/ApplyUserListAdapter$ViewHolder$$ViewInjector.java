/*
 * ButterKnife injector for an applicant row: inject looks up the avatar, nickname, location, roles
 * and follow button by id and stores each in its field, and reset clears all five.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weltalia.ralvonex.R;

public class ApplyUserListAdapter$ViewHolder$$ViewInjector<T extends ApplyUserListAdapter$ViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup fails with the quoted field description when the id is missing, so the row
        // layout must provide all five views.
        view = (View) finder.findRequiredView(source, R.id.user_img_biv, "field 'userImgBiv'");
        target.userImgBiv = finder.castView(view, R.id.user_img_biv, "field 'userImgBiv'");
        view = (View) finder.findRequiredView(source, R.id.user_nickname_tv, "field 'userNicknameTv'");
        target.userNicknameTv = finder.castView(view, R.id.user_nickname_tv, "field 'userNicknameTv'");
        view = (View) finder.findRequiredView(source, R.id.user_location_tv, "field 'userLocationTv'");
        target.userLocationTv = finder.castView(view, R.id.user_location_tv, "field 'userLocationTv'");
        view = (View) finder.findRequiredView(source, R.id.user_roles_tv, "field 'userRolesTv'");
        target.userRolesTv = finder.castView(view, R.id.user_roles_tv, "field 'userRolesTv'");
        // The button is bound here even though the adapter hides it on bind.
        view = (View) finder.findRequiredView(source, R.id.user_atten_btn, "field 'userAttenBtn'");
        target.userAttenBtn = finder.castView(view, R.id.user_atten_btn, "field 'userAttenBtn'");
    }

    /**
     * Nulls every bound view so that the holder keeps no references to the old layout.
     */
    @Override
    public void reset(T target) {
        target.userImgBiv = null;
        target.userNicknameTv = null;
        target.userLocationTv = null;
        target.userRolesTv = null;
        target.userAttenBtn = null;
    }
}
