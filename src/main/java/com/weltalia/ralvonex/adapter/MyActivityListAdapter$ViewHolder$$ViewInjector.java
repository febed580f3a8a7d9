package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class MyActivityListAdapter$ViewHolder$$ViewInjector<T extends MyActivityListAdapter$ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131493005, "field 'activityImageRi'");
        target.activityImageRi = finder.castView(view, 2131493005, "field 'activityImageRi'");
        view = (View) finder.findRequiredView(source, 2131493386, "field 'publishImgBiv'");
        target.publishImgBiv = finder.castView(view, 2131493386, "field 'publishImgBiv'");
        view = (View) finder.findRequiredView(source, 2131493387, "field 'activityThemeTv'");
        target.activityThemeTv = finder.castView(view, 2131493387, "field 'activityThemeTv'");
        view = (View) finder.findRequiredView(source, 2131493009, "field 'activityTimeTv'");
        target.activityTimeTv = finder.castView(view, 2131493009, "field 'activityTimeTv'");
        view = (View) finder.findRequiredView(source, 2131493011, "field 'activityLocationTv'");
        target.activityLocationTv = finder.castView(view, 2131493011, "field 'activityLocationTv'");
        view = (View) finder.findRequiredView(source, 2131493407, "field 'listEditIb'");
        target.listEditIb = finder.castView(view, 2131493407, "field 'listEditIb'");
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
