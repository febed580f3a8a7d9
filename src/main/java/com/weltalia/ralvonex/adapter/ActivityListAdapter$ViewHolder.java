/*
 * Row holder for one activity in the list. It binds the cover image, publisher avatar and theme,
 * time and location text views by id. It also attaches a click listener that gets this holder, a
 * handler, the context and the activity list.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.model.Activity;
import com.weltalia.ralvonex.ui.widget.BezelImageView;
import com.weltalia.ralvonex.ui.widget.FixedRatioImageView;

import java.util.ArrayList;

public class ActivityListAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.activity_img_ri)
    FixedRatioImageView activityImageRi;
    @InjectView(R.id.activity_location_tv)
    TextView activityLocationTv;
    @InjectView(R.id.activity_theme_tv)
    TextView activityThemeTv;
    @InjectView(R.id.activity_time_tv)
    TextView activityTimeTv;
    @InjectView(R.id.publish_img_biv)
    BezelImageView publishImgBiv;

    public ActivityListAdapter$ViewHolder(final Context context, View itemView, final ArrayList<Activity> activities) {
        super(itemView);
        ButterKnife.inject(this, itemView);

        // The no-argument Handler attaches to the looper of the thread running this constructor,
        // which is the thread calling onCreateViewHolder.
        final Handler handler = new Handler();
        // The listener receives the adapter's own list object, so it can read the activity at this
        // holder's current position.
        itemView.setOnClickListener(new ScaleClickListener(this, handler, context, activities));
    }
}
