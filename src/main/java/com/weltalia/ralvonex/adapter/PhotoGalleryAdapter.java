package com.weltalia.ralvonex.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.model.ImageInfo;

import java.util.ArrayList;

/**
 * One page per picture of a work, event, order, model or person; each page loads the picture's url.
 */
public class PhotoGalleryAdapter extends FragmentPagerAdapter {
    private ArrayList<ImageInfo> images;

    public PhotoGalleryAdapter(FragmentManager fm, ArrayList<ImageInfo> images) {
        super(fm);
        this.images = images;
    }

    @Override
    public Fragment getItem(int position) {
        return ImageFragment.newInstance(images.get(position).img);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    /**
     * A page showing one picture; the url travels in the arguments, so a re-created page still has it.
     */
    public static class ImageFragment extends Fragment {
        private static final String ARG_IMG = "img";

        static ImageFragment newInstance(String img) {
            ImageFragment fragment = new ImageFragment();
            Bundle args = new Bundle();
            args.putString(ARG_IMG, img);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.local_photo_gallery_item, container, false);
            ImageView imageIv = (ImageView) rootView.findViewById(R.id.image_iv);
            Glide.with(this).load(getArguments().getString(ARG_IMG)).placeholder(R.drawable.loading_pic).into(imageIv);
            return rootView;
        }
    }
}
