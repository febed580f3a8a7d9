/*
 * ButterKnife injector for the image-list holder: inject finds the single image view by id and
 * assigns it, and reset sets it back to null.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weltalia.ralvonex.R;

public class AddModelImgListAdapter$ViewHolder$$ViewInjector<T extends AddModelImgListAdapter$ViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // This fails with the quoted field name if the inflated layout lacks desc_image_iv.
        view = (View) finder.findRequiredView(source, R.id.desc_image_iv, "field 'descImageIv'");
        target.descImageIv = finder.castView(view, R.id.desc_image_iv, "field 'descImageIv'");
    }

    @Override
    public void reset(T target) {
        target.descImageIv = null;
    }
}
