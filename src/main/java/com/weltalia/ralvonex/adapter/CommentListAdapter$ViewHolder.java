/*
 * Holds the views of one comment row and the logic for replying to a comment. The constructor
 * injects the views, then attaches a row click listener and a reply-button listener. The reply
 * listener gets the shared comments list and the commentId value current when the holder was
 * built. openCommentEditor either asks the user to log in or opens the Cyan comment editor for a
 * reply.
 */
package com.weltalia.ralvonex.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.ui.widget.BezelImageView;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.Comment;

import java.util.ArrayList;

public class CommentListAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.publish_img_biv)
    BezelImageView publishImgBiv;

    @InjectView(R.id.publish_nickname_tv)
    TextView publishNicknameTv;

    @InjectView(R.id.cotent_tv)
    TextView cotentTv;

    @InjectView(R.id.comment_time_tv)
    TextView commentTimeTv;

    @InjectView(R.id.doComment_ib)
    ImageButton doCommentIb;

    public CommentListAdapter$ViewHolder(final Context context, View view,
                                         final ArrayList<Comment> comments, final long commentId) {
        super(view);
        ButterKnife.inject(this, view);
        view.setOnClickListener(new CommentClickListener(this));

        // commentId is a long copied at construction, so a later change to the adapter's commentId
        // does not reach holders that already exist.
        doCommentIb.setOnClickListener(new CommentReplyClickListener(this, context, comments, commentId));
    }

    /**
     * 打开评论编辑界面
     */
    void openCommentEditor(Context context, Comment comment, long commentId) {
        CyanSdk cyanSdk = CyanSdk
                .getInstance(context);
        // A null access token counts as logged out, and no editor is opened in that case.
        if (cyanSdk.getAccessToken() == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // The positive button carries the cancel label and CancelDialogClickListener, while
            // the negative button carries the confirm label and LoginDialogClickListener.
            builder.setTitle("用户登录")
                    .setMessage("账号尚未登录，请先登录")
                    .setPositiveButton("取消", new CancelDialogClickListener(this))
                    .setNegativeButton("确定", new LoginDialogClickListener(this, context));
            builder.create().show();
        } else {
            //  与评论类型的id，用来给文章发表评论
            cyanSdk.editComment(context, commentId,
                    // 表示此条评论用户回复ID
                    comment.comment_id,
                    comment.passport.nickname);
        }
    }
}
