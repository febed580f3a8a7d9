/*
 * Binds the grid holder's imageInfoIv field to the view with id imageInfo_iv, failing if that view
 * is missing or not an ImageView, and nulls the field on reset.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class ImageGridAdapter$ViewHolder$$ViewInjector<T extends ImageGridAdapter$ViewHolder>
        implements Injector<T> {
    @Override
    public void inject(Finder finder, T t, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageInfo_iv,
                "field 'imageInfoIv'");
        t.imageInfoIv = finder.castView(view, R.id.imageInfo_iv,
                "field 'imageInfoIv'");
    }

    @Override
    public void reset(T t) {
        // The holder must be injected again before imageInfoIv is used after this reset.
        t.imageInfoIv = null;
    }
}
