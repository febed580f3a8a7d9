/*
 * Finishes the fragment's host activity when the navigation view is clicked. getActivity() is used
 * directly, so the fragment must still be attached.
 */
package com.weltalia.ralvonex.citylist;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {

    final CitylistActivity$CitylistFrg activity;

    NavigationClickListener(CitylistActivity$CitylistFrg activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getActivity().finish();
    }
}
