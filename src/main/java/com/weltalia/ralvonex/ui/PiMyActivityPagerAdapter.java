/*
 * Supplies one page per entry of ActivityConstants.statusLabels, each titled with its label.
 * getItem builds a new MyActivityListFragment whose arguments carry the 1-based page number under
 * arg and the host fragment's userId under user_id. Index 0 and other indexes are set up the same
 * way. Example: page 0 gets arg 1 and page 2 gets arg 3.
 */
package com.weltalia.ralvonex.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.weltalia.ralvonex.ActivityConstants;
import com.weltalia.ralvonex.BaseFragment;

class PiMyActivityPagerAdapter extends FragmentPagerAdapter {

    final PiMyActivityFragment fragment;

    public PiMyActivityPagerAdapter(PiMyActivityFragment frg, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragment = frg;
    }

    @Override
    public int getCount() {
        return ActivityConstants.statusLabels.length;
    }

    @Override
    public Fragment getItem(int i) {
		Log.d("PiMyActivityFragment", "Creating fragment #" + i);
        // This local variable shadows the field, so the host's userId is reached through
        // this.fragment.
        BaseFragment fragment = null;
        if(i == 0){
            fragment = new MyActivityListFragment();
            Bundle args = new Bundle();
	        args.putInt("arg", i+1);
	        args.putString("user_id", this.fragment.userId);
	        fragment.setArguments(args);
        }else{
            fragment = new MyActivityListFragment();
            Bundle args = new Bundle();
	        args.putInt("arg", i+1);
	        args.putString("user_id", this.fragment.userId);
	        fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ActivityConstants.statusLabels[position];
    }
}
