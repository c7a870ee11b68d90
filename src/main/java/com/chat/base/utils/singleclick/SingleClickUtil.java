/*
 * Drops repeat clicks on a view and replaces any click listener it already had.
 */
package com.chat.base.utils.singleclick;

import android.os.SystemClock;
import android.view.View;

public class SingleClickUtil {
    private static final long interval = 500;

    /**
     * Passes a click on only when the view's previous one is at least the interval ago.
     */
    public static void onSingleClick(View view, View.OnClickListener listener) {
        // Starting at -interval lets the first click through, and each call keeps its own time.
        // For example, clicks at 1000, 1300 and 1600 ms pass, drop and pass, because a dropped
        // click does not reset the time.
        long[] lastClick = {-interval};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (now - lastClick[0] < interval) return;
            lastClick[0] = now;
            listener.onClick(v);
        });
    }
}
