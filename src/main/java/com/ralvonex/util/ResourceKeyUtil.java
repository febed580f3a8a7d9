/*
 * Builds namespaced keys by putting "zp_", "img_" or "act_" in front of the given key.
 */
package com.ralvonex.util;

public class ResourceKeyUtil {

	public static String zpKey(String key){
		return "zp_" + key;
	}
	
	public static String imgKey(String key){
		return "img_" + key;
	}

	public static String actKey(String key) {
		return "act_" + key;
	}
}
