package com.weltalia.ralvonex.share;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import com.weltalia.ralvonex.model.ThirdPlatformAccessToken;

/**
 * Keeps the access token of a third-party sign-in, one preferences file per platform, and clears it
 * with the web sign-in's cookies on logout.
 */
public class ShareSdkCookieCleaner {

    public static void saveAccessToken(Context context, String platformName,
                                       ThirdPlatformAccessToken token) {
        if (token == null) {
            return;
        }
        context.getSharedPreferences(platformName, Context.MODE_PRIVATE).edit()
                .putString("uid", token.uid)
                .putString("token", token.token)
                .putLong("expiresTime", token.expiresTime)
                .commit();
    }

    public static void clear(Context context, String platformName) {
        SharedPreferences prefs = context.getSharedPreferences(platformName, Context.MODE_PRIVATE);
        prefs.edit().clear().commit();
        CookieManager.getInstance().removeAllCookie();
    }
}
