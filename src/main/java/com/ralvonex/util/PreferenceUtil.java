/*
 * Stores simple values and the logged-in user's profile in the app's default SharedPreferences.
 * The get/put pairs work on any key, and the puts save synchronously with commit. saveUser copies
 * each User field to a string key of the same name, and clearUser and clearToken blank those keys
 * again, so the key names must stay in step across these three methods.
 */
package com.ralvonex.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.weltalia.ralvonex.model.User;

public class PreferenceUtil {
	
	/**
	 * Key names that callers pass to the generic getters and setters below.
	 */
	public static String PUSH_NOTIFICATION_KEY = "push_notification";
	public static String DEVICE_ID_KEY = "device_id";
	public static String SINA_TOKEN_KEY = "sina_token";
	public static String SINA_EXPIRES_IN_KEY = "sina_expires_in";
	
	/**
	 * Returns defValue when the key is absent; a key stored with a different type throws
	 * ClassCastException.
	 */
	public static int getInt2(Context context, String key, int defValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
	}
	
	public static boolean getBoolean2(Context context, String key, boolean defValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
	}
	public static String getString2(Context context, String key, String defValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
	}

	public static void putInt2(Context context, String key, int value) {
		// commit writes to disk on the calling thread before returning, and its success flag is
		// ignored.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).commit();
	}

	public static void putString2(Context context, String key, String value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
	}
	
	public static void putBoolean2(Context context, String key, boolean value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
	}
	
	public static void clearToken(Context context){
		// Overwrites the token with an empty string instead of removing it, so getString2 then
		// returns "" rather than the caller's default.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("token", "").commit();
	}
	
	public static void clearUser(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		// Each key is set to "" instead of being removed, so later reads get "" rather than a
		// default; ViewUtil.isBlank treats both cases as blank. Each apply saves that one edit
		// asynchronously.
		editor.putString("uid", "").apply();
		editor.putString("type", "").apply();
		editor.putString("pwd", "").apply();
		editor.putString("username","").apply();
		editor.putString("icon","").apply();
		editor.putString("realname","").apply();
		editor.putString("sex","").apply();
		editor.putString("role","").apply();
		editor.putString("is_check","").apply();
		editor.putString("ic_icon","").apply();
		editor.putString("province","").apply();
		editor.putString("city","").apply();
		editor.putString("mobile","").apply();
		editor.putString("birth","").apply();
		editor.putString("baojiao","").apply();
		editor.putString("price","").apply();
		editor.putString("other_qq","").apply();
		editor.putString("other_weixin","").apply();
		editor.putString("other_weibo","").apply();
		editor.putString("is_mobile","").apply();
		editor.putString("addtime","").apply();
		editor.putString("status","").apply();
		editor.putString("sign","").apply();
		editor.putString("remark","").apply();
		editor.putString("school","").apply();
		editor.putString("profession","").apply();
		editor.putString("token","").apply();
		editor.putString("is_zp","").apply();
	}
	
	public static void saveUser(Context context,User user){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// A null user leaves the stored profile unchanged.
		if(user != null){
			SharedPreferences.Editor editor = prefs.edit();
			// SharedPreferences treats putString with a null value as remove, so any null User
			// field deletes its key.
			editor.putString("uid", user.uid).apply();
			editor.putString("type", user.type).apply();
			// The password entry is always removed and never copied from the user.
			editor.remove("pwd").apply();
			editor.putString("username",user.username).apply();
			editor.putString("icon",user.icon).apply();
			editor.putString("realname",user.realname).apply();
			editor.putString("sex",user.sex).apply();
			editor.putString("role",user.role).apply();
			editor.putString("is_check",user.is_check).apply();
			editor.putString("ic_icon",user.ic_icon).apply();
			editor.putString("province",user.province).apply();
			editor.putString("city",user.city).apply();
			editor.putString("mobile",user.mobile).apply();
			editor.putString("birth",user.birth).apply();
			editor.putString("baojiao",user.baojiao).apply();
			editor.putString("price",user.price).apply();
			editor.putString("other_qq",user.other_qq).apply();
			editor.putString("other_weixin",user.other_weixin).apply();
			editor.putString("other_weibo",user.other_weibo).apply();
			editor.putString("is_mobile",user.is_mobile).apply();
			editor.putString("addtime",user.addtime).apply();
			editor.putString("status",user.status).apply();
			editor.putString("sign",user.sign).apply();
			editor.putString("remark",user.remark).apply();
			editor.putString("school",user.school).apply();
			editor.putString("profession",user.profession).apply();
			// The session token goes under "token", the same key that clearToken blanks.
			editor.putString("token",user.token).apply();
			editor.putString("is_zp",user.is_zp).apply();
		}
	}
}
