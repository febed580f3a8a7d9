/*
 * Click listener that asks the version 2 detail fragment to close its activity, passing the
 * fragment's own actFinishTv field as the view to act on.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class ActivityDetailV2FinishClickListener implements View.OnClickListener
{
    private final ActivityDetailActivityV2$ActivityDetailFrg fragment;
    
    ActivityDetailV2FinishClickListener(ActivityDetailActivityV2$ActivityDetailFrg fragment)
    {
        this.fragment = fragment;
    };
    
    @Override
    public void onClick(View view)
    {
        fragment.closeActivity(fragment.actFinishTv);
    }
}
