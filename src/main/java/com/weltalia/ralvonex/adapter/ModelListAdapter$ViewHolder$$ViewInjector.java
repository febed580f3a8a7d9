package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class ModelListAdapter$ViewHolder$$ViewInjector<T extends ModelListAdapter$ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Looks up the four holder views in the row layout. findRequiredView throws when a view is
     * absent, so the row layout must contain all four.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131493405, "field 'imageListRv'");
        target.imageListRv = finder.castView(view, 2131493405, "field 'imageListRv'");
        view = finder.findRequiredView(source, 2131493406, "field 'deleteBtn'");
        target.deleteBtn = finder.castView(view, 2131493406, "field 'deleteBtn'");
        view = finder.findRequiredView(source, 2131493403, "field 'modelNameTv'");
        target.modelNameTv = finder.castView(view, 2131493403, "field 'modelNameTv'");
        view = finder.findRequiredView(source, 2131493404, "field 'modelIntroTv'");
        target.modelIntroTv = finder.castView(view, 2131493404, "field 'modelIntroTv'");
    }

    /**
     * Clears every bound view reference.
     */
    @Override public void reset(T target) {
        target.imageListRv = null;
        target.deleteBtn = null;
        target.modelNameTv = null;
        target.modelIntroTv = null;
    }
}
