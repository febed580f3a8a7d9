// Stand-in for the comment SDK's Comment (com.sohu.cyan.android.sdk.entity), which no registry serves:
// one comment or reply of a topic.
package com.sohu.cyan.android.sdk.entity;

public class Comment {
    public long comment_id;
    /** The comment this one replies to, or 0. */
    public long reply_id;
    public String content;
    /** Milliseconds since the epoch. */
    public long create_time;
    public Passport passport;
}
