package com.weltalia.ralvonex.citylist;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.weltalia.ralvonex.BaseActivity;

public class CitylistActivity extends BaseActivity {
	private final Context mContext = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FragmentManager manager = getSupportFragmentManager();
		Fragment fragment = manager.findFragmentById(android.R.id.content);

		// After recreation the manager already holds the restored fragment, and adding another
		// would stack two copies.
		if (fragment == null) {
			fragment = new CitylistActivity$CitylistFrg();
			manager.beginTransaction().add(android.R.id.content, fragment)
					.commit();
		}
	}

}
