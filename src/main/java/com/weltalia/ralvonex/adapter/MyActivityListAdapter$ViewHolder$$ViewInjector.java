/*
 * Fills the six view fields of an activity row holder from its layout and clears them on reset.
 * Each lookup uses findRequiredView, so a layout lacking any of the six ids fails when the holder
 * is built. castView then gives the view the field's type; for example, activity_image_riv becomes
 * the FixedRatioImageView in activityImageRi. The string in each call only names the field in that
 * failure message. reset nulls exactly the fields inject set, in the same order.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weltalia.ralvonex.R;

public class MyActivityListAdapter$ViewHolder$$ViewInjector<T extends MyActivityListAdapter$ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.activity_image_riv, "field 'activityImageRi'");
        target.activityImageRi = finder.castView(view, R.id.activity_image_riv, "field 'activityImageRi'");
        view = (View) finder.findRequiredView(source, R.id.activity_publish_img_biv, "field 'publishImgBiv'");
        target.publishImgBiv = finder.castView(view, R.id.activity_publish_img_biv, "field 'publishImgBiv'");
        view = (View) finder.findRequiredView(source, R.id.activity_theme_tv, "field 'activityThemeTv'");
        target.activityThemeTv = finder.castView(view, R.id.activity_theme_tv, "field 'activityThemeTv'");
        view = (View) finder.findRequiredView(source, R.id.activity_time_tv, "field 'activityTimeTv'");
        target.activityTimeTv = finder.castView(view, R.id.activity_time_tv, "field 'activityTimeTv'");
        view = (View) finder.findRequiredView(source, R.id.activity_location_tv, "field 'activityLocationTv'");
        target.activityLocationTv = finder.castView(view, R.id.activity_location_tv, "field 'activityLocationTv'");
        view = (View) finder.findRequiredView(source, R.id.list_edit_ib, "field 'listEditIb'");
        target.listEditIb = finder.castView(view, R.id.list_edit_ib, "field 'listEditIb'");
    }

    @Override public void reset(T target) {
        target.activityImageRi = null;
        target.publishImgBiv = null;
        target.activityThemeTv = null;
        target.activityTimeTv = null;
        target.activityLocationTv = null;
        target.listEditIb = null;
    }
}
