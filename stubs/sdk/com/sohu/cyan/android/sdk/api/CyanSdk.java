// Stand-in for the comment SDK's CyanSdk (com.sohu.cyan.android.sdk.api), which no registry serves: a
// small comment store in memory. It keeps topics by source id, and each topic's comments and replies
// (newest first) with the account that setAccountInfo signed in; it counts and pages them, and
// editComment opens CommentEditActivity to write one. Every answer reaches its listener on the main thread.
package com.sohu.cyan.android.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sohu.cyan.android.sdk.activity.CommentEditActivity;
import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.entity.Passport;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.SubmitResp;
import com.sohu.cyan.android.sdk.http.response.TopicCommentsResp;
import com.sohu.cyan.android.sdk.http.response.TopicCountResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CyanSdk {
    private static CyanSdk instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Long> topicIds = new HashMap<String, Long>();
    private final Map<Long, List<Comment>> topicComments = new HashMap<Long, List<Comment>>();
    private long lastTopicId;
    private long lastCommentId;
    private AccountInfo account;
    private String accessToken;

    /** Sets the SDK up with an empty store and no account; the app calls it once when it starts. */
    public static void register(Context context) {
        instance = new CyanSdk();
    }

    public static CyanSdk getInstance(Context context) {
        if (instance == null) {
            instance = new CyanSdk();
        }
        return instance;
    }

    /** Signs the app's user in; its comments carry the account's nickname and picture. */
    public void setAccountInfo(AccountInfo account, CallBack callBack) {
        if (account == null || account.isv_refer_id == null || account.isv_refer_id.length() == 0) {
            mainHandler.post(new AccountAnswer(callBack, new CyanException("缺少用户id")));
            return;
        }
        this.account = account;
        this.accessToken = UUID.randomUUID().toString();
        mainHandler.post(new AccountAnswer(callBack, null));
    }

    /** Null until an account is signed in. */
    public String getAccessToken() {
        return accessToken;
    }

    /** Finds the topic of the source id, or opens it, and answers with its id and first page of comments. */
    public void loadTopic(String topicSourceId, String topicUrl, String topicTitle, String categoryId,
            int pageSize, int hotSize, String orderBy, String style, int depth, int subSize,
            CyanRequestListener<TopicLoadResp> listener) {
        Long topicId = topicIds.get(topicSourceId);
        if (topicId == null) {
            topicId = ++lastTopicId;
            topicIds.put(topicSourceId, topicId);
            topicComments.put(topicId, new ArrayList<Comment>());
        }
        TopicLoadResp resp = new TopicLoadResp();
        resp.topic_id = topicId;
        // No votes are kept, so no comment is hot.
        resp.hots = new ArrayList<Comment>();
        resp.comments = page(topicComments.get(topicId), pageSize, 1);
        mainHandler.post(new Answer<TopicLoadResp>(listener, resp, null));
    }

    /** Answers with page pageNo (from 1) of the topic's comments. */
    public void getTopicComments(long topicId, int pageSize, int pageNo, String orderBy, String style,
            int depth, int subSize, CyanRequestListener<TopicCommentsResp> listener) {
        List<Comment> comments = topicComments.get(topicId);
        if (comments == null) {
            mainHandler.post(new Answer<TopicCommentsResp>(listener, null, new CyanException("话题不存在")));
            return;
        }
        TopicCommentsResp resp = new TopicCommentsResp();
        resp.comments = page(comments, pageSize, pageNo);
        mainHandler.post(new Answer<TopicCommentsResp>(listener, resp, null));
    }

    /** Counts the comments and replies of the topic given by its id, or by its source id when the id is 0. */
    public void getCommentCount(String topicSourceId, String topicUrl, long topicId,
            CyanRequestListener<TopicCountResp> listener) {
        Long id = topicId != 0L ? Long.valueOf(topicId) : topicIds.get(topicSourceId);
        List<Comment> comments = id == null ? null : topicComments.get(id);
        TopicCountResp resp = new TopicCountResp();
        resp.count = comments == null ? 0 : comments.size();
        mainHandler.post(new Answer<TopicCountResp>(listener, resp, null));
    }

    /** Stores a comment, or with a replyId other than 0 a reply, by the signed-in account. */
    public void submitComment(long topicId, String content, long replyId, String attachUrl, int appType,
            float score, String metadata, CyanRequestListener<SubmitResp> listener) throws CyanException {
        if (account == null) {
            throw new CyanException("用户未登录");
        }
        List<Comment> comments = topicComments.get(topicId);
        if (comments == null) {
            mainHandler.post(new Answer<SubmitResp>(listener, null, new CyanException("话题不存在")));
            return;
        }
        Comment comment = new Comment();
        comment.comment_id = ++lastCommentId;
        comment.reply_id = replyId;
        comment.content = content;
        comment.create_time = System.currentTimeMillis();
        comment.passport = new Passport();
        comment.passport.nickname = account.nickname;
        comment.passport.img_url = account.img_url;
        comments.add(0, comment);
        mainHandler.post(new Answer<SubmitResp>(listener, new SubmitResp(), null));
    }

    /** Opens the screen that writes a comment on the topic, or a reply to replyId (by replyNick). */
    public void editComment(Context context, long topicId, long replyId, String replyNick) {
        Intent intent = new Intent(context, CommentEditActivity.class);
        intent.putExtra(CommentEditActivity.EXTRA_TOPIC_ID, topicId);
        intent.putExtra(CommentEditActivity.EXTRA_REPLY_ID, replyId);
        intent.putExtra(CommentEditActivity.EXTRA_REPLY_NICK, replyNick);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static List<Comment> page(List<Comment> comments, int pageSize, int pageNo) {
        int from = Math.min((pageNo - 1) * pageSize, comments.size());
        int to = Math.min(from + pageSize, comments.size());
        return new ArrayList<Comment>(comments.subList(from, to));
    }

    private static final class Answer<T> implements Runnable {
        final CyanRequestListener<T> listener;
        final T response;
        final CyanException error;

        Answer(CyanRequestListener<T> listener, T response, CyanException error) {
            this.listener = listener;
            this.response = response;
            this.error = error;
        }

        @Override
        public void run() {
            if (error != null) {
                listener.onRequestFailed(error);
            } else {
                listener.onRequestSucceeded(response);
            }
        }
    }

    private static final class AccountAnswer implements Runnable {
        final CallBack callBack;
        final CyanException error;

        AccountAnswer(CallBack callBack, CyanException error) {
            this.callBack = callBack;
            this.error = error;
        }

        @Override
        public void run() {
            if (error != null) {
                callBack.error(error);
            } else {
                callBack.success();
            }
        }
    }
}
