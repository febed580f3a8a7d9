/*
 * Hosts PickPictureGalleryActivity$PickPictureGalleryFrg as the whole content view. It adds the
 * fragment only when the content container holds none yet, so recreation reuses the fragment the
 * manager restored. The configuration-change and destroy overrides only call through to the
 * superclass.
 */
package com.weltalia.ralvonex.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.weltalia.ralvonex.BaseActivity;

public class PickPictureGalleryActivity extends BaseActivity {

	private static final String TAG = "PickPicGallery";

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FragmentManager fm = getSupportFragmentManager();
		Fragment galleryFragment = fm.findFragmentById(android.R.id.content);
		if (galleryFragment == null) {
			galleryFragment = new PickPictureGalleryActivity$PickPictureGalleryFrg();
			fm.beginTransaction().add(android.R.id.content, galleryFragment).commit();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
}
