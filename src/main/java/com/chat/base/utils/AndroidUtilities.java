/*
 * dp converts to pixels with the system density and rounds up, so with density 2.75, dp(10) gives
 * 28.
 */
package com.chat.base.utils;

import android.content.res.Resources;

public class AndroidUtilities {
    public static int dp(float value) {
        return (int) Math.ceil(Resources.getSystem().getDisplayMetrics().density * value);
    }
}
