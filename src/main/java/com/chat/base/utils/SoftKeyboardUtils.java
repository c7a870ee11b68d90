/*
 * Hides the soft keyboard for an activity, using the window of the currently focused view.
 */
package com.chat.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyboardUtils {
    private static final SoftKeyboardUtils instance = new SoftKeyboardUtils();

    public static SoftKeyboardUtils getInstance() {
        return instance;
    }

    public void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to close the keyboard for, so nothing
        // happens.
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
