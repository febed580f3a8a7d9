// Stand-in for the comment SDK's TopicCommentsResp (com.sohu.cyan.android.sdk.http.response), which no
// registry serves: one page of a topic's comments.
package com.sohu.cyan.android.sdk.http.response;

import com.sohu.cyan.android.sdk.entity.Comment;

import java.util.List;

public class TopicCommentsResp {
    public List<Comment> comments;
}
