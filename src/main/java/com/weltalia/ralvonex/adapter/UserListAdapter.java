/*
 * Feeds a RecyclerView of users, where a null entry stands for a loading row. getItemViewType
 * returns 1 for a user and 0 for null, and onCreateViewHolder inflates the matching row.
 * onBindViewHolder fills a user row with avatar, name, distance, like count, verification badge,
 * nested products and follow button, and clears or hides each part when there is no data, so
 * recycled rows do not keep a previous user's content. requestAbout sends through imageLoader,
 * which is assigned only when a user row is bound, so a user row must be bound before requestAbout
 * is called.
 */
package com.weltalia.ralvonex.adapter;

import com.weltalia.ralvonex.http.ServerAddress;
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
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.User;
import com.ralvonex.util.PreferenceUtil;
import com.ralvonex.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    HttpRequester imageLoader;
    ArrayList<User> users;

    public UserListAdapter(Context context, ArrayList<User> users) {
        this.context = context;
        this.users = users;
    }

    /**
     * 关注
     */
    final void requestAbout(final String auid, final UserListAdapter$ViewHolder viewHolder, final int position) {
        // Does nothing when auid is blank by ViewUtil.isBlank. Otherwise it sends a body holding
        // the stored token and auid to the /aapi/about address through requestIfCached, expecting
        // an AgResponse.
        if (!ViewUtil.isBlank(auid)) {
            HashMap<String,String> body = new HashMap<>();
            body.put("token", PreferenceUtil.getString2(context, "token",""));
            body.put("auid", auid);
            // FollowResponseListener receives this adapter, the holder and the position, and
            // UserListErrorListener receives this adapter. The null third argument is passed
            // straight through.
            imageLoader.requestIfCached(AgResponse.class, ServerAddress.url("/aapi/about"), null, body, new FollowResponseListener(this, viewHolder, position), new UserListErrorListener(this));
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Example: for [u1, null], position 0 gives 1 and position 1 gives 0, so appending null shows
     * a spinner row at the end.
     */
    @Override
    public int getItemViewType(int position) {
        // 1: 用户条目, 0: 加载进度条
        return users.get(position) != null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Matches the codes from getItemViewType. 1 inflates item_userlist and hands the full user
        // list to the holder, and any other code inflates the shared item_progress layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_userlist, parent, false);
            viewHolder = new UserListAdapter$ViewHolder(context, view, users);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
            viewHolder = new UserListAdapter$ProgressViewHolder(context, view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.d("UserListAdapter", "Element " + position + " set.");

        // Branches on the holder's class. This agrees with the view type because
        // onCreateViewHolder creates holders by type.
        if (holder instanceof UserListAdapter$ViewHolder) {
            final UserListAdapter$ViewHolder viewHolder = (UserListAdapter$ViewHolder) holder;
            // AgHttp.getInstance is called again on every bind of a user row, and the result
            // overwrites the field.
            imageLoader = AgHttp.getInstance(context);

            User user = users.get(position);
            // A null or empty icon shows default_useravatar directly. Any other icon goes to
            // loadImage with default_useravatar as the third argument.
            if (user != null) {
                // 转载图片
                if (user.icon != null && !"".equals(user.icon)) {
                    imageLoader.loadImage(user.icon, viewHolder.userImgBiv, R.drawable.default_useravatar);
                } else {
                    viewHolder.userImgBiv.setImageResource(R.drawable.default_useravatar);
                }
                // 设置文本
                viewHolder.userNicknameTv.setText(user.username);
                // 设置距离
                if (!ViewUtil.isBlank(user.distance) && !"0".equals(user.distance)) {
                    // Shown only when distance is non-blank and not the literal "0". For example,
                    // "1.2" is formatted into the userlist_user_location string, while "0" or
                    // blank empties the view.
                    viewHolder.userLocationTv.setText(String.format(context.getString(R.string.userlist_user_location), user.distance));
                } else {
                    viewHolder.userLocationTv.setText("");
                }
                // 设置被赞总数
                if (!ViewUtil.isBlank(user.totallikenum) && !"0".equals(user.totallikenum)) {
                    // The like count is parsed with Integer.valueOf, so the format string receives
                    // an Integer. Non-numeric text throws NumberFormatException, and "0" or blank
                    // empties the view instead.
                    viewHolder.userLikeNumTv.setText(String.format(context.getString(R.string.userlist_user_likes), Integer.valueOf(user.totallikenum)));
                } else {
                    viewHolder.userLikeNumTv.setText("");
                }
                // 设置V(认证)标签
                if (user.role != null && !"".equals(user.role.trim()) && 3 == Integer.valueOf(user.role).intValue()) {
                    // Reached only when role parses to 3. An is_check of 1 shows the vcheck
                    // drawable to the left of the roles text, and any other number shows the text
                    // with no drawable. A null or non-numeric is_check throws
                    // NumberFormatException.
                    if (1 == Integer.valueOf(user.is_check).intValue()) {
                        context.getResources();
                        Drawable drVCheck = ContextCompat.getDrawable(context, R.drawable.vcheck);
                        // setCompoundDrawables uses only these bounds, so without setBounds the
                        // drawable would have zero size and not appear.
                        drVCheck.setBounds(0, 0, drVCheck.getMinimumWidth(), drVCheck.getMinimumHeight());
                        viewHolder.userRolesTv.setVisibility(View.VISIBLE);
                        viewHolder.userRolesTv.setCompoundDrawables(drVCheck, null, null, null);
                    } else {
                        viewHolder.userRolesTv.setVisibility(View.VISIBLE);
                        viewHolder.userRolesTv.setCompoundDrawables(null, null, null, null);
                    }
                } else {
                    // Any other role hides the roles view and clears its drawable, so a recycled
                    // row does not keep an earlier user's badge.
                    viewHolder.userRolesTv.setVisibility(View.GONE);
                    viewHolder.userRolesTv.setCompoundDrawables(null, null, null, null);
                }
                // 设置数据
                viewHolder.productList.clear();
                // With the list already cleared, a user whose carmen is null or empty leaves the
                // nested grid empty instead of showing the previous user's items. Otherwise the
                // entries are copied in before productAdapter is notified.
                if (users != null && users.get(position).carmen != null && users.get(position).carmen.size() > 0) {
                    viewHolder.productList.addAll(users.get(position).carmen);
                }
                viewHolder.productAdapter.notifyDataSetChanged();
                // 设置关注按钮显示
                if ("1".equals(user.is_about)) {
                    // An is_about of "1" hides the follow button. Any other value, including null,
                    // shows it.
                    viewHolder.userAttentionBtn.setVisibility(View.GONE);
                } else {
                    viewHolder.userAttentionBtn.setVisibility(View.VISIBLE);
                }
                // A new UserListClickListener carrying this adapter, the position and the holder
                // is set on every bind, replacing the one left from the holder's previous
                // position.
                viewHolder.userAttentionBtn.setOnClickListener(new UserListClickListener(this, position, viewHolder));
            }
        } else if (holder instanceof UserListAdapter$ProgressViewHolder) {
            UserListAdapter$ProgressViewHolder loadingViewHolder = (UserListAdapter$ProgressViewHolder) holder;
            // Indeterminate mode animates the bar without a progress value.
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }
}
