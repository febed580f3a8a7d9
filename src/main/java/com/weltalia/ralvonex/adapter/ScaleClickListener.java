/*
 * Plays a short grow animation on a tapped view, then posts an ActivityDetailLauncher built from
 * this listener to the handler so it runs once the animation ends. The holder, context and items
 * from the constructor are kept in final fields.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import java.util.ArrayList;

class ScaleClickListener implements View.OnClickListener {
    final ActivityListAdapter$ViewHolder holder;
    final Handler handler;
    final Context context;
    final ArrayList items;

    ScaleClickListener(ActivityListAdapter$ViewHolder holder, Handler delayHandler, Context context, ArrayList items) {
        this.holder = holder;
        this.handler = delayHandler;
        this.context = context;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        // 动画set
        AnimationSet animationSet = new AnimationSet(true);
        // Scales both axes from 1.0 to 1.1 around the point at half the parent's width and height.
        // fillAfter false lets the view return to its normal size afterwards.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);
        scaleAnimation.setDuration(500L);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setFillAfter(false);
        v.startAnimation(animationSet);
        // scale动画结束后执行
        handler.postDelayed(new ActivityDetailLauncher(this), 500L);
    }
}
