/*
 * ButterKnife injector for an activity row: inject looks up each of the five views by id and
 * stores it in the matching holder field, and reset clears all five.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weltalia.ralvonex.R;

public class ActivityListAdapter$ViewHolder$$ViewInjector<T extends ActivityListAdapter$ViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field text when the id is absent, so the row
        // layout must contain all five ids; castView then casts to the field's declared type.
        view = (View) finder.findRequiredView(source, R.id.activity_img_ri, "field 'activityImageRi'");
        target.activityImageRi = finder.castView(view, R.id.activity_img_ri, "field 'activityImageRi'");
        view = (View) finder.findRequiredView(source, R.id.publish_img_biv, "field 'publishImgBiv'");
        target.publishImgBiv = finder.castView(view, R.id.publish_img_biv, "field 'publishImgBiv'");
        view = (View) finder.findRequiredView(source, R.id.activity_theme_tv, "field 'activityThemeTv'");
        target.activityThemeTv = finder.castView(view, R.id.activity_theme_tv, "field 'activityThemeTv'");
        view = (View) finder.findRequiredView(source, R.id.activity_time_tv, "field 'activityTimeTv'");
        target.activityTimeTv = finder.castView(view, R.id.activity_time_tv, "field 'activityTimeTv'");
        view = (View) finder.findRequiredView(source, R.id.activity_location_tv, "field 'activityLocationTv'");
        target.activityLocationTv = finder.castView(view, R.id.activity_location_tv, "field 'activityLocationTv'");
    }

    /**
     * Clears the view references so that the holder no longer points at views of the old layout.
     */
    @Override
    public void reset(T target) {
        target.activityImageRi = null;
        target.publishImgBiv = null;
        target.activityThemeTv = null;
        target.activityTimeTv = null;
        target.activityLocationTv = null;
    }
}
