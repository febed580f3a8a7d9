/*
 * Click listener that closes the screen hosting the version 2 detail fragment by finishing the
 * fragment's activity.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class ActivityDetailV2CloseListener implements View.OnClickListener
{
    private final ActivityDetailActivityV2$ActivityDetailFrg fragment;
    
    ActivityDetailV2CloseListener(ActivityDetailActivityV2$ActivityDetailFrg fragment)
    {
        this.fragment = fragment;
    };
    
    @Override
    public void onClick(View view)
    {
        fragment.getActivity().finish();
    }
}
