// Stand-in for the comment SDK's TopicLoadResp (com.sohu.cyan.android.sdk.http.response), which no
// registry serves: a topic's id with the first page of its comments.
package com.sohu.cyan.android.sdk.http.response;

import com.sohu.cyan.android.sdk.entity.Comment;

import java.util.List;

public class TopicLoadResp {
    public long topic_id;
    public List<Comment> hots;
    public List<Comment> comments;
}
