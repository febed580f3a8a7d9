// Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework), which no registry serves: the signed-in
// account of one platform, kept in SharedPreferences.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PlatformDb {
    /** A token lasts 30 days. */
    private static final long TOKEN_LIFETIME = 30L * 24 * 60 * 60 * 1000;

    private final String platformName;
    private final SharedPreferences prefs;

    PlatformDb(Context context, String platformName) {
        this.platformName = platformName;
        this.prefs = context.getApplicationContext().getSharedPreferences("sharesdk_" + platformName,
                Context.MODE_PRIVATE);
    }

    public String getUserId() {
        return prefs.getString("user_id", null);
    }

    public String getToken() {
        return prefs.getString("token", null);
    }

    /** When the token expires, in milliseconds since the epoch. */
    public long getExpiresTime() {
        return prefs.getLong("expires_time", 0L);
    }

    public String getPlatformNname() {
        return platformName;
    }

    public String getUserName() {
        return prefs.getString("user_name", null);
    }

    public String getUserIcon() {
        return prefs.getString("user_icon", null);
    }

    boolean isValid() {
        return getToken() != null && getExpiresTime() > System.currentTimeMillis();
    }

    void signIn(String userId, String userName, String userIcon) {
        prefs.edit()
                .putString("user_id", userId)
                .putString("user_name", userName)
                .putString("user_icon", userIcon)
                .putString("token", UUID.randomUUID().toString())
                .putLong("expires_time", System.currentTimeMillis() + TOKEN_LIFETIME)
                .apply();
    }

    void removeAccount() {
        prefs.edit().clear().apply();
    }
}
