/*
 * Shows one image of the local photo gallery in a zoomable PhotoView. The page number travels in
 * the fragment arguments, while the image list and context are plain fields that the pager adapter
 * sets right after newInstance. Android runs onCreate, onCreateView and onActivityCreated in that
 * order. So both the page index and the injected view exist by the time the image is loaded.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.photoview.PhotoView;

import java.util.ArrayList;

/**
     * A fragment showing one image of the gallery.
     */
public class LocalPhotoGalleryAdapter$ImageFragment extends BaseFragment {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "num";
        /**
         * This list is not kept in the arguments, so it is only present if setImages was called on
         * this instance.
         */
        private ArrayList<String> images;
        private Context context;
        @InjectView(R.id.image_iv)
        PhotoView mImageIv;

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        static LocalPhotoGalleryAdapter$ImageFragment newInstance(int sectionNum) {
            LocalPhotoGalleryAdapter$ImageFragment fragment = new LocalPhotoGalleryAdapter$ImageFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNum);
            fragment.setArguments(args);
            return fragment;
        }

        int position;

        public LocalPhotoGalleryAdapter$ImageFragment() {
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public void setImages(ArrayList<String> images) {
            this.images = images;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // If the list was never set or is empty, no load happens and the view stays blank.
            // Otherwise the URL at position goes to Glide; for example, page 2 loads
            // images.get(2).
            if (mImageIv != null && images != null && images.size() > 0) {
                Glide.with(context).load(images.get(position))
                        .into(mImageIv);
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Without arguments the index falls back to 1, not 0.
            position = (getArguments() != null) ? getArguments().getInt(ARG_SECTION_NUMBER) : 1;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.local_photo_gallery_item, container, false);
            ButterKnife.inject(this, rootView);
            setRootView(rootView);
            return rootView;
        }

    }
