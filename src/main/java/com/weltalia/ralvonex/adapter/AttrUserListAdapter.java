/*
 * Adapts a list of User entries to a RecyclerView, where a null entry is shown as a progress row.
 * getItemViewType maps each position to 1 for a user or 0 for null, and onCreateViewHolder
 * inflates the matching layout and holder. onBindViewHolder fills a user row with avatar, name,
 * distance, like count, role label and the user's products. The same users list object is passed
 * to every user holder, so callers that add or remove entries must notify this adapter.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.http.HttpRequester;
import com.weltalia.ralvonex.model.User;
import com.ralvonex.util.ViewUtil;

import java.util.ArrayList;

/**
 * 属性会员界面的会员列表适配器
 */
public class AttrUserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private ArrayList<User> users;

    /**
     * Assigned from AgHttp on each user-row bind just before use, so it stays null until the first
     * user row is bound.
     */
    HttpRequester imageLoader;

    public AttrUserListAdapter(Context context, ArrayList<User> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getItemCount() {
        // Null entries are counted too, since each one is shown as a progress row.
        return users.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for users [u1, u2, null], positions 0 and 1 give type 1 and position 2 gives
        // type 0.
        if (null != users.get(position)) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewhHolder = null;
        // Any type other than 1 falls through to the progress layout.
        if (1 == viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_user, parent, false);
            viewhHolder = new AttrUserListAdapter$ViewHolder(context, view, users);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_progress, parent, false);
            viewhHolder = new AttrUserListAdapter$ProgressViewHolder(context, view);
        }
        return viewhHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Log.d("UserListAdapter", "Element " + position + " set.");

        if (viewHolder instanceof AttrUserListAdapter$ViewHolder) {
            AttrUserListAdapter$ViewHolder vh = (AttrUserListAdapter$ViewHolder) viewHolder;
            imageLoader = AgHttp.getInstance(context);

            User user = users.get(position);
            if (null != user) {
                // userAttrIv is hidden for every user row and is never shown anywhere in this
                // adapter.
                vh.userAttrIv.setVisibility(View.GONE);
                // A null or empty icon skips the network load and shows the default avatar at
                // once; otherwise that same drawable is also passed to loadImage.
                if (null != user.icon && !"".equals(user.icon)) {
                    imageLoader.loadImage(user.icon, vh.userImgBiv,
                            R.drawable.user_icon_default);
                } else {
                    vh.userImgBiv.setImageResource(R.drawable.user_icon_default);
                }
                vh.userNicknameTv.setText(user.username);
                // When distance is blank or zero, the location text is cleared.
                if (!ViewUtil.isBlank(user.distance)
                        && !"0".equals(user.distance)) {
                    vh.userLocationTv.setText(String.format(context
                            .getString(R.string.nearby_distance), user.distance));
                } else {
                    vh.userLocationTv.setText("");
                }
                // Integer.valueOf below throws NumberFormatException if totallikenum holds
                // anything but an integer; "0" clears the text instead of formatting it.
                if (!ViewUtil.isBlank(user.totallikenum)
                        && !"0".equals(user.totallikenum)) {
                    vh.userLikeNumTv.setText(String.format(context
                            .getString(R.string.user_like_num),
                            Integer.valueOf(user.totallikenum)));
                } else {
                    vh.userLikeNumTv.setText("");
                }
                // Only role 3 gets a label, and is_check 1 adds the icon and the certified text.
                // Any other numeric role clears both, and so does a null or empty role.
                if (null != user.role && !"".equals(user.role)) {
                    // role must parse as an integer, and when it equals 3 so must is_check: a
                    // non-numeric value in either, or a null is_check, makes Integer.valueOf throw
                    // NumberFormatException.
                    if (3 == Integer.valueOf(user.role)) {
                        if (1 == Integer.valueOf(user.is_check)) {
                            context.getResources();
                            // setCompoundDrawables needs bounds already set on the drawable, so
                            // they are set to its minimum width and height before the call.
                            Drawable drawable = ContextCompat.getDrawable(context,
                                    R.drawable.cert_cameraman);
                            drawable.setBounds(0, 0,
                                    drawable.getMinimumWidth(),
                                    drawable.getMinimumHeight());
                            vh.userRolesTv.setCompoundDrawables(drawable, null, null, null);
                            vh.userRolesTv.setText("认证摄影师");
                        } else {
                            // Each branch resets both the drawable and the text, because a
                            // recycled holder may still show the icon or label of a user bound to
                            // it earlier.
                            vh.userRolesTv.setCompoundDrawables(null, null, null, null);
                            vh.userRolesTv.setText("摄影师");
                        }
                    } else {
                        vh.userRolesTv.setCompoundDrawables(null, null, null, null);
                        vh.userRolesTv.setText("");
                    }
                } else {
                    vh.userRolesTv.setCompoundDrawables(null, null, null, null);
                    vh.userRolesTv.setText("");
                }
                // The product list is rebuilt on every bind, so products of a previous user do not
                // stay in a recycled row; a user with no carmen entries gets an empty grid.
                vh.productList.clear();
                if (null != users && null != users.get(position).carmen
                        && users.get(position).carmen.size() > 0) {
                    vh.productList.addAll(users.get(position).carmen);
                }
                // Needed after the in-place refill; without it the nested adapter keeps showing
                // its old items.
                vh.productAdapter.notifyDataSetChanged();
            }
        } else if (viewHolder instanceof AttrUserListAdapter$ProgressViewHolder) {
            AttrUserListAdapter$ProgressViewHolder vh = (AttrUserListAdapter$ProgressViewHolder) viewHolder;
            // Progress rows carry no data, so switching the bar to indeterminate is all the
            // binding they need.
            vh.progressBar.setIndeterminate(true);
        }

    }
}
