// Stand-in for the comment SDK's Passport (com.sohu.cyan.android.sdk.entity), which no registry serves:
// the author of a comment.
package com.sohu.cyan.android.sdk.entity;

public class Passport {
    public String nickname;
    public String img_url;
}
