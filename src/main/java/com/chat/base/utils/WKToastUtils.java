/*
 * Shows short toasts through the context stored by init, which must run before showToast.
 */
package com.chat.base.utils;

import android.content.Context;
import android.widget.Toast;

public class WKToastUtils {
    private static final WKToastUtils instance = new WKToastUtils();
    private Context context;

    public static WKToastUtils getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Keeping the application context avoids holding on to an activity.
        this.context = context.getApplicationContext();
    }

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
