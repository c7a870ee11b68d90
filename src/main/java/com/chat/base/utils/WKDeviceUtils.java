/*
 * Reads the app's version name from the package manager. It returns "" if the app's own package
 * info cannot be found.
 */
package com.chat.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class WKDeviceUtils {
    private static final WKDeviceUtils instance = new WKDeviceUtils();

    public static WKDeviceUtils getInstance() {
        return instance;
    }

    public String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
