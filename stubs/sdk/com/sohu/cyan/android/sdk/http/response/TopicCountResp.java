// Stand-in for the comment SDK's TopicCountResp (com.sohu.cyan.android.sdk.http.response), which no
// registry serves: how many comments and replies a topic has.
package com.sohu.cyan.android.sdk.http.response;

public class TopicCountResp {
    public int count;
}
