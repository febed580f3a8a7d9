/*
 * Pages through a list of image paths, one ImageFragment per entry. getItem builds each fragment
 * with its page index as an argument and passes it the shared context and list.
 * FragmentPagerAdapter only calls getItem for pages its FragmentManager doesn't already hold.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class LocalPhotoGalleryAdapter extends FragmentPagerAdapter {
    private Context context;
    private  ArrayList<String> images;
    public LocalPhotoGalleryAdapter(Context context, FragmentManager fm, ArrayList<String> images) {
        super(fm);
        this.context = context;
        this.images = images;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        LocalPhotoGalleryAdapter$ImageFragment fragment = LocalPhotoGalleryAdapter$ImageFragment.newInstance(position);
        fragment.setContext(context);
        fragment.setImages(images);
        return fragment;
    }

    @Override
    public int getCount() {
        return images.size();
    }
}
