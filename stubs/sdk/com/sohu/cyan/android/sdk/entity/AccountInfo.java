// Stand-in for the comment SDK's AccountInfo (com.sohu.cyan.android.sdk.entity), which no registry serves:
// the app's user, signed in to the comment service with CyanSdk.setAccountInfo.
package com.sohu.cyan.android.sdk.entity;

public class AccountInfo {
    /** The user's id in the app. */
    public String isv_refer_id;
    public String nickname;
    public String img_url;
}
