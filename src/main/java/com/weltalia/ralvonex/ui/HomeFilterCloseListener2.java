/*
 * Click listener that closes the home filter screen by finishing the activity that hosts the
 * filter fragment.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

class HomeFilterCloseListener2 implements View.OnClickListener
{
    
    private final HomeActivityFilterActivity$HomeFilterFragment fragment;
    
    HomeFilterCloseListener2(HomeActivityFilterActivity$HomeFilterFragment fragment)
    {
        this.fragment = fragment;
    };
    
    @Override
    public void onClick(View view)
    {
        fragment.getActivity().finish();
    }
}
