/*
 * Supplies the home pager's pages. The page count and the titles both come from the host
 * fragment's tabMode array. Each page fragment is built by position, from whichever tab set
 * tabMode refers to, and is then given an arguments bundle.
 */
package com.weltalia.ralvonex.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.weltalia.ralvonex.ActivityConstants;
import com.weltalia.ralvonex.BaseFragment;

class HomePagerAdapter extends FragmentPagerAdapter {
    final HomeFragment fragment;

    public HomePagerAdapter(HomeFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.tabMode.length;
    }

    @Override
    public Fragment getItem(int position) {
        Log.d("HomeFragment", "Creating fragment #" + position);
        // This local shadows the field; this.fragment is the host HomeFragment.
        BaseFragment fragment = null;
        // This is a reference comparison. The three-tab set is used only when tabMode is the very
        // ActivityConstants.tagLabels array, not an equal copy; anything else gets the two-tab
        // set.
        if (this.fragment.tabMode == ActivityConstants.tagLabels) {
            if (position == 0) {
                fragment = new HomeOrderFragment();
            } else if (position == 1) {
                fragment = new HomeActivityFragment();
            } else if (position == 2) {
                fragment = new HomeNearbyFragment();
            }
        } else {
            if (position == 0) {
                fragment = new HomeOrderFragment();
            } else if (position == 1) {
                fragment = new HomeCameramanFragment();
            }
        }
        // Positions outside the listed cases return null and get no arguments.
        if (fragment != null) {
            Bundle args = new Bundle();
            args.putStringArrayList("", null);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragment.tabMode[position];
    }

}
