/*
 * Shared colours and a pressed-state background helper.
 */
package com.chat.base.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

public class Theme {
    public static int colorAccount = Color.parseColor("#1E88E5");

    public static void setPressedBackground(View view) {
        StateListDrawable background = new StateListDrawable();
        // The pressed state goes first because a state list uses the first matching entry. The
        // empty set that follows matches any state and gives a transparent background.
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(0x22000000));
        background.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        view.setBackground(background);
    }
}
