/*
 * Supplies the pages of the order screen. It creates one MyOrderListFragment for each entry of
 * ActivityConstants.statusLabels and uses that entry as the page's tab title.
 */
package com.weltalia.ralvonex.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.weltalia.ralvonex.ActivityConstants;
import com.weltalia.ralvonex.BaseFragment;

class MyOrderPagerAdapter extends FragmentPagerAdapter {

	final PiMyOrderFragment fragment;

	public MyOrderPagerAdapter(PiMyOrderFragment fragment, FragmentManager fm) {
		super(fm);
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// getCount and getPageTitle read the same array, so every valid position has a title.
		return ActivityConstants.statusLabels.length;
	}

	@Override
	public Fragment getItem(int position) {
		BaseFragment frg;

		Log.d("PiMyOrderFragment", "Creating fragment #" + position);

		// Each page gets its 1-based position as "arg" along with the host fragment's user id, so
		// page 0 gets arg 1 and page 2 gets arg 3.
		if (position == 0) {
			frg = new MyOrderListFragment();
			Bundle args = new Bundle();
			args.putInt("arg", position + 1);
			args.putString("user_id", fragment.userId);
			frg.setArguments(args);
		} else {
			frg = new MyOrderListFragment();
			Bundle args = new Bundle();
			args.putInt("arg", position + 1);
			args.putString("user_id", fragment.userId);
			frg.setArguments(args);
		}

		return frg;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return ActivityConstants.statusLabels[position];
	}
}
