/*
 * Shared constants and mutable statics: the SharedPreferences name that Methods reads from, a
 * default user agent, an ads flag and the favorites JSON array.
 */
package com.synolix.worldwidemediaxc.util;

import org.json.JSONArray;

public class Config {
    public static final String BUNDLE_ID = "com.hunterdev.xciptv";
    public static final String defaultUserAgent = "Mozilla/5.0 (Linux; Android)";
    public static boolean adsEnabled = false;
    public static JSONArray favoritesJson = new JSONArray();
}
