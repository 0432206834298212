/*
 * Shows a short toast through the application instance, so no activity is needed; App.instance
 * must already be set.
 */
package com.dalmenex.utils;

import android.widget.Toast;

import com.dalmenex.App;

public class ToastUtils {
    public static void showShort(String msg) {
        Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show();
    }
}
