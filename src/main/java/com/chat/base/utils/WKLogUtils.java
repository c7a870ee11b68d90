/*
 * Debug logging under the fixed tag "WKLogUtils".
 */
package com.chat.base.utils;

import android.util.Log;

public class WKLogUtils {
    public static void d(String msg) {
        Log.d("WKLogUtils", msg);
    }
}
