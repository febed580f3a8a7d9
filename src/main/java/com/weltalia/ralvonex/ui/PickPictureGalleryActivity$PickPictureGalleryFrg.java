/*
 * Shows a swipeable gallery of local images with a page counter in the toolbar. onCreateView reads
 * the image paths and the start position from the launching intent and binds the views.
 * onActivityCreated then builds the pager adapter and jumps to the start position, and
 * onPageSelected keeps the counter in step as the user swipes.
 */
package com.weltalia.ralvonex.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.adapter.LocalPhotoGalleryAdapter;

import java.util.ArrayList;

public class PickPictureGalleryActivity$PickPictureGalleryFrg extends BaseFragment implements ViewPager.OnPageChangeListener {
		@InjectView(R.id.toolbar_label_tv)
		TextView mPageNumTv;

		@InjectView(R.id.photo_gallery_pager)
		ViewPager mImagePager;

		private ArrayList<String> imagePaths;
		//开始浏览图片位置
		private int startPosition;
		LocalPhotoGalleryAdapter galleryAdapter;

		private void refreshData() {
			// The adapter is built with getFragmentManager rather than the child fragment manager,
			// and with the path list taken from the intent.
			galleryAdapter = new LocalPhotoGalleryAdapter(getActivity(),getFragmentManager(),imagePaths);
			mImagePager.setAdapter(galleryAdapter);
			mImagePager.setOnPageChangeListener(this);
			mImagePager.setCurrentItem(startPosition);
			// Positions are zero-based but the counter is one-based: with startPosition 2 and 5
			// paths, the page_num string is formatted with 3 and 5.
			mPageNumTv.setText(String.format(getString(R.string.page_num), (startPosition + 1), imagePaths.size()));
      }

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);

			refreshData();
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			imagePaths = getActivity().getIntent().getStringArrayListExtra("data");
			startPosition = getActivity().getIntent().getIntExtra("item_position", 0);

			View mRootView = inflater.inflate(R.layout.gallery_frg, container, false);
			ButterKnife.inject(this, mRootView);
			setRootView(mRootView);
			Toolbar toolBar = setupDefaultToolbar();
			if (toolBar != null) {
				toolBar.setNavigationIcon(R.drawable.btn_close);
				toolBar.setNavigationOnClickListener(new PickPictureGalleryCloseListener(this));
			}
			return mRootView;
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// Applies the same one-based conversion as refreshData, so swiping to position 0 shows
			// 1 out of the total.
			mPageNumTv.setText(String.format(getString(R.string.page_num), (position + 1), imagePaths.size()));
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	}
