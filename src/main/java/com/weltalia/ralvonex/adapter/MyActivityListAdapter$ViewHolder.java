/*
 * Row holder for an activity entry. The constructor binds the six views and then routes clicks on
 * the whole row to an ActivityClickListener built from this holder, the context and the shared
 * activities list. Binding has to run first so the fields exist when the adapter fills them. The
 * edit button gets its own listener at bind time, not here.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.model.Activity;
import com.weltalia.ralvonex.ui.widget.BezelImageView;
import com.weltalia.ralvonex.ui.widget.FixedRatioImageView;

import java.util.ArrayList;

public class MyActivityListAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.activity_image_riv) FixedRatioImageView activityImageRi ;
    @InjectView(R.id.activity_publish_img_biv) BezelImageView publishImgBiv ;
    @InjectView(R.id.activity_theme_tv) TextView activityThemeTv;
    @InjectView(R.id.activity_time_tv) TextView activityTimeTv;
    @InjectView(R.id.activity_location_tv) TextView activityLocationTv;
    @InjectView(R.id.list_edit_ib) ImageButton listEditIb;

    public MyActivityListAdapter$ViewHolder(final Context context, View v, final ArrayList<Activity> activities) {
        super(v);
        ButterKnife.inject(this, v);

        v.setOnClickListener(new ActivityClickListener(this, context, activities));
    }
}
