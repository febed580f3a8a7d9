/*
 * Click listener on the guide screen that opens the login activity and finishes the guide, so Back
 * from login does not return to the guide.
 */
package com.weltalia.ralvonex.ui;

import android.content.Intent;
import android.view.View;

class GuideLoginClickListener implements View.OnClickListener
{
    final GuideActivity activity;
    
    GuideLoginClickListener(GuideActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, UserManLoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
