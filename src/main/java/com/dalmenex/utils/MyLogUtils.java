/*
 * Writes a message to logcat at warning level under the tag MyLogUtils.
 */
package com.dalmenex.utils;

import android.util.Log;

public class MyLogUtils {
    public static void wirteLog(String msg) {
        Log.w("MyLogUtils", msg);
    }
}
