// Stand-in for ShareSDK's Platform (cn.sharesdk.framework), which no registry serves. Authorising
// (showUser) signs in a local account taken from the Java system properties stub.share.id, .name and
// .icon, kept in the platform's PlatformDb, and answers the listener on the main thread; removeAccount
// signs it out.
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;

    Platform(Context context, String name) {
        this.name = name;
        this.db = new PlatformDb(context, name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** True while an account is signed in and its token has not expired. */
    public boolean isValid() {
        return db.isValid();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Signs the local account in when none is, then answers the listener with its user info. */
    public void showUser(String account) {
        if (!db.isValid()) {
            db.signIn(System.getProperty("stub.share.id", "local-" + name.toLowerCase()),
                    System.getProperty("stub.share.name", "本机用户"),
                    System.getProperty("stub.share.icon", ""));
        }
        HashMap<String, Object> res = new HashMap<String, Object>();
        res.put("id", db.getUserId());
        res.put("nickname", db.getUserName());
        res.put("icon", db.getUserIcon());
        new Handler(Looper.getMainLooper()).post(new UserInfoAnswer(this, listener, res));
    }

    public void removeAccount() {
        db.removeAccount();
    }

    public static class ShareParams {
        String title;
        String text;
        String imageUrl;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    private static final class UserInfoAnswer implements Runnable {
        final Platform platform;
        final PlatformActionListener listener;
        final HashMap<String, Object> res;

        UserInfoAnswer(Platform platform, PlatformActionListener listener, HashMap<String, Object> res) {
            this.platform = platform;
            this.listener = listener;
            this.res = res;
        }

        @Override
        public void run() {
            listener.onComplete(platform, ACTION_USER_INFOR, res);
        }
    }
}
