/*
 * Click listener on the guide screen that opens the registration activity and finishes the guide,
 * so the guide leaves the back stack.
 */
package com.weltalia.ralvonex.ui;

import android.content.Intent;
import android.view.View;

class GuideRegisterClickListener implements View.OnClickListener
{
    final GuideActivity activity;
    
    GuideRegisterClickListener(GuideActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, UserManRegisterActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
