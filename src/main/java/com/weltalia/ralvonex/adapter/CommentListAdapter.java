/*
 * Adapts a list of Comment entries to a RecyclerView through RecyclerViewAdapter's content-item
 * hooks, where a null entry is shown as a progress row. getContentItemViewType returns 1 for a
 * comment and 0 for null, and onCreateContentItemViewHolder builds the matching holder.
 * onBindContentItemView fills avatar, nickname, text and time. The image loader is obtained once
 * in the constructor and reused for every bind.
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
import com.weltalia.ralvonex.ui.widget.RecyclerViewAdapter;
import com.ralvonex.util.ViewUtil;
import com.sohu.cyan.android.sdk.entity.Comment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CommentListAdapter extends RecyclerViewAdapter<RecyclerView.ViewHolder> {

    private static final String TAG = CommentListAdapter.class.getSimpleName();

    private Context context;

    private ArrayList<Comment> comments;

    HttpRequester imageLoader;

    /**
     * Read only when a comment holder is created, so it must be set before rows first appear;
     * holders built earlier keep the value they were given.
     */
    public long commentId;

    public CommentListAdapter(Context context,
                              ArrayList<Comment> comments) {
        super(context);
        this.context = context;
        this.comments = comments;
        imageLoader = AgHttp.getInstance(this.context);
    }

    @Override
    public int getContentItemCount() {
        return comments.size();
    }

    @Override
    public int getContentItemViewType(int position) {
        // Example: for [c1, null], position 0 yields type 1 and position 1 yields type 0, which
        // becomes a progress row.
        if (null != comments.get(position))
            return 1;
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewhHolder = null;
        if (1 == viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_comment, parent, false);
            viewhHolder = new CommentListAdapter$ViewHolder(context, view, comments, commentId);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_progress, parent, false);
            viewhHolder = new CommentListAdapter$ProgressViewHolder(context, view);
        }
        return viewhHolder;
    }

    @Override
    public void onBindContentItemView(RecyclerView.ViewHolder viewHolder, int position) {
        Log.d(TAG, "Element " + position + " set.");

        if (viewHolder instanceof CommentListAdapter$ViewHolder) {
            CommentListAdapter$ViewHolder vh = (CommentListAdapter$ViewHolder) viewHolder;

            Comment comment = comments.get(position);

            if (null != comment) {
                // 获取用户头像等信息.
                if (!ViewUtil.isBlank(comment.passport.img_url)) {
                    imageLoader.loadImage(comment.passport.img_url,
                            vh.publishImgBiv, R.drawable.user_icon_default);
                } else {
                    vh.publishImgBiv.setImageResource(R.drawable.user_icon_default);
                }
                vh.publishNicknameTv.setText(comment.passport.nickname);
                vh.cotentTv.setText(comment.content);
                // A new formatter is built for each bind; it prints year-month-day hour:minute in
                // the default locale and the device's default time zone.
                SimpleDateFormat ft = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm", Locale.getDefault());
                vh.commentTimeTv.setText(ft.format(new Date(comment.create_time)));
            }
        } else if (viewHolder instanceof CommentListAdapter$ProgressViewHolder) {
            CommentListAdapter$ProgressViewHolder vh = (CommentListAdapter$ProgressViewHolder) viewHolder;
            vh.progressBar.setIndeterminate(true);
        }

    }
}
