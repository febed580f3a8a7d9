/*
 * Plays the same 500 ms scale-up to 110% around the parent's centre that ActivityClickListener
 * uses, then opens the activity detail screen. No item is attached to the intent, so the screen
 * opens without an activity_info extra. No position check is made because nothing is looked up.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.weltalia.ralvonex.ui.ActivityDetailActivityV2;

class UploadedProductAnimationListener implements View.OnClickListener {
    final Context context;
    final UploadedProductListAdapter$ViewHolder holder;

    UploadedProductAnimationListener(UploadedProductListAdapter$ViewHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation animation = new ScaleAnimation(1.0F, 1.1F, 1.0F, 1.1F, Animation.RELATIVE_TO_PARENT, 0.5F, Animation.RELATIVE_TO_PARENT, 0.5F);
        animation.setDuration(500L);
        set.addAnimation(animation);
        set.setFillAfter(false);
        view.startAnimation(set);
        Intent intent = new Intent(this.context, ActivityDetailActivityV2.class);
        this.context.startActivity(intent);
    }
}
