/*
 * Logs at error level under the tag LogUtils unless a tag is given.
 */
package com.ly.tool.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.e(tag, String.valueOf(msg));
    }
}
