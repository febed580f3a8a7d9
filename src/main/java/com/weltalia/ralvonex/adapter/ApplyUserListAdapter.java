/*
 * Shows the users who applied to an activity, with one row type. onCreateViewHolder always
 * inflates the applicant layout and creates an ApplyUserListAdapter$ViewHolder. onBindViewHolder
 * fetches the image loader, hides the follow button, loads the avatar or the default image, and
 * sets the nickname.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.http.HttpRequester;
import com.weltalia.ralvonex.model.ActivityApplyUser;

import java.util.ArrayList;

public class ApplyUserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Not set in the constructor; it is assigned at the start of every onBindViewHolder call.
     */
    HttpRequester imageLoader;
    private Context context;
    private ArrayList<ActivityApplyUser> users;

    public ApplyUserListAdapter(Context context, ArrayList<ActivityApplyUser> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getItemCount() {
        // users must be non-null; an empty list gives zero rows.
        return users.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply_user, parent, false);
        ApplyUserListAdapter$ViewHolder viewHolder = new ApplyUserListAdapter$ViewHolder(context, v, users);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.d("UserListAdapter", "Element " + position + " set.");

        // The cast holds because onCreateViewHolder only ever creates this holder type.
        ApplyUserListAdapter$ViewHolder genericHolder = (ApplyUserListAdapter$ViewHolder) holder;
        imageLoader = AgHttp.getInstance(context);

        // Get element from your dataset at this position and replace the contents of the view with that element
        ActivityApplyUser data = users.get(position);
        // A null entry leaves the recycled row showing whatever it held before. Location and roles
        // are never set in this method.
        if (data != null) {

            // The follow button is hidden on every bind, so no applicant row shows it.
            genericHolder.userAttenBtn.setVisibility(View.GONE);

            // 头像
            if (data.avastr != null && !"".equals(data.avastr)) {
                // A null or empty avatar path skips the loader and sets the default user drawable,
                // which is also the loader's fallback image.
                imageLoader.loadImage(data.avastr, genericHolder.userImgBiv, R.drawable.default_user_img);
            } else {
                genericHolder.userImgBiv.setImageResource(R.drawable.default_user_img);
            }

            // 用户昵称
            genericHolder.userNicknameTv.setText(data.username);
        }
    }
}
