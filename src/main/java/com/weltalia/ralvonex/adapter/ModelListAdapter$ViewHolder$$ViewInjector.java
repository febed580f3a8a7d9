/*
 * Binds the four views of a model-list row to the fields of ModelListAdapter$ViewHolder, and
 * clears them again. inject looks up each id in source through the ButterKnife finder and casts
 * the view to the field's type; reset nulls the same fields.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weltalia.ralvonex.R;

public class ModelListAdapter$ViewHolder$$ViewInjector<T extends ModelListAdapter$ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each of these views is required: findRequiredView fails with an error naming the field
        // when the inflated row lacks the id.
        view = finder.findRequiredView(source, R.id.model_img_listview, "field 'imageListRv'");
        target.imageListRv = finder.castView(view, R.id.model_img_listview, "field 'imageListRv'");
        view = finder.findRequiredView(source, R.id.delete_item_imgbtn, "field 'deleteBtn'");
        target.deleteBtn = finder.castView(view, R.id.delete_item_imgbtn, "field 'deleteBtn'");
        view = finder.findRequiredView(source, R.id.model_name, "field 'modelNameTv'");
        target.modelNameTv = finder.castView(view, R.id.model_name, "field 'modelNameTv'");
        view = finder.findRequiredView(source, R.id.model_intro, "field 'modelIntroTv'");
        target.modelIntroTv = finder.castView(view, R.id.model_intro, "field 'modelIntroTv'");
    }

    /**
     * Dropping the references stops the holder from keeping the row's views.
     */
    @Override public void reset(T target) {
        target.imageListRv = null;
        target.deleteBtn = null;
        target.modelNameTv = null;
        target.modelIntroTv = null;
    }
}
