/*
 * Single wrapper around the private "wk_config" preferences file. init must run before getSP or
 * putSP, which otherwise find no preferences.
 */
package com.chat.base.config;

import android.content.Context;
import android.content.SharedPreferences;

public class WKSharedPreferencesUtil {
    private static final WKSharedPreferencesUtil instance = new WKSharedPreferencesUtil();
    private SharedPreferences preferences;

    public static WKSharedPreferencesUtil getInstance() {
        return instance;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("wk_config", Context.MODE_PRIVATE);
    }

    public String getSP(String key) {
        // A missing key reads as "".
        return preferences.getString(key, "");
    }

    public void putSP(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().putString(key, value).apply();
    }
}
