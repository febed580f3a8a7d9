/*
 * Row holder for one user who applied to an activity. It binds the avatar, nickname, location,
 * roles and follow-button views by id, and routes taps on the row to a click listener built from
 * this holder, the context and the user list.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.model.ActivityApplyUser;
import com.weltalia.ralvonex.ui.widget.BezelImageView;

import java.util.ArrayList;

public class ApplyUserListAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.user_atten_btn)
    Button userAttenBtn;
    @InjectView(R.id.user_img_biv)
    BezelImageView userImgBiv;
    @InjectView(R.id.user_location_tv)
    TextView userLocationTv;
    @InjectView(R.id.user_nickname_tv)
    TextView userNicknameTv;
    @InjectView(R.id.user_roles_tv)
    TextView userRolesTv;

    public ApplyUserListAdapter$ViewHolder(Context context, View itemView, final ArrayList<ActivityApplyUser> users) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        // The listener gets the adapter's own user list, so it can look up the user at this
        // holder's position when the row is tapped.
        itemView.setOnClickListener(new ApplyUserClickListener(this, context, users));
    }
}
