/*
 * Writes info lines to the Android log under one fixed tag.
 */
package com.oblelio.fusionsdk.util;

import android.util.Log;

public class JyLog {

    private static final String TAG = "JySDK";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
