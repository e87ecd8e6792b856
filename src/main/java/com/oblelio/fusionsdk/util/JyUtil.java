/*
 * Reads and writes strings in one app-private SharedPreferences file; a missing key reads as null,
 * and apply writes to disk asynchronously.
 */
package com.oblelio.fusionsdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class JyUtil {

    private static final String PREFS_NAME = "jy_fusion_sdk";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getSharedPreferences(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void setSharedPreferences(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
