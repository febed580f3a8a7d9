/*
 * Opens the detail screen for the tapped activity after a short scale-up animation on the tapped
 * view. The activity is looked up in the shared list by the holder's current adapter position and
 * sent as a Parcelable extra under "activity_info".
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.weltalia.ralvonex.ui.ActivityDetailActivityV2;

import java.util.ArrayList;

class ActivityClickListener implements View.OnClickListener {
    final MyActivityListAdapter$ViewHolder holder;
    final Context context;
    final ArrayList activities;

    ActivityClickListener(MyActivityListAdapter$ViewHolder holder, Context context, ArrayList activities) {
        this.holder = holder;
        this.context = context;
        this.activities = activities;
    }

    @Override
    public void onClick(View view) {
        // NO_POSITION means the row was removed or is not yet laid out, so there is no item to
        // open.
        if (this.holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        AnimationSet set = new AnimationSet(true);
        // Scales to 110% around the centre of the parent for 500 ms.
        ScaleAnimation animation = new ScaleAnimation(1.0F, 1.1F, 1.0F, 1.1F, Animation.RELATIVE_TO_PARENT, 0.5F, Animation.RELATIVE_TO_PARENT, 0.5F);
        animation.setDuration(500L);
        set.addAnimation(animation);
        // With fill-after off, the view snaps back to its normal size when the animation ends.
        set.setFillAfter(false);
        view.startAnimation(set);
        Intent intent = new Intent(this.context, ActivityDetailActivityV2.class);
        intent.putExtra("activity_info", (Parcelable)this.activities.get(this.holder.getAdapterPosition()));
        this.context.startActivity(intent);
    }
}
