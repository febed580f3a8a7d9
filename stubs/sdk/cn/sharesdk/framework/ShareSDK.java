// Stand-in for ShareSDK's entry class (cn.sharesdk.framework.ShareSDK), which no registry serves:
// hands out the sign-in and share platforms by name (QQ.NAME, SinaWeibo.NAME, Wechat.NAME, QZone.NAME).
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    /** The local platforms need no app key, so there is nothing to set up. */
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(Context context, String name) {
        return new Platform(context, name);
    }
}
