/*
 * Builds and shows alert dialogs: a fixed help dialog from string resources, and a two-button
 * confirm dialog that reports which button was pressed.
 */
package com.chat.base.utils;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.chat.base.R;

public class WKDialogUtils {
    private static final WKDialogUtils instance = new WKDialogUtils();

    public static WKDialogUtils getInstance() {
        return instance;
    }

    /**
     * The positive button has a null listener, so it only dismisses the dialog.
     */
    public void showHelpDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.enterprise_help_title)
                .setMessage(R.string.enterprise_help_content)
                .setPositiveButton(R.string.sure, null)
                .show();
    }

    /**
     * The listener gets 0 for the cancel button and 1 for the confirm button. A colour of 0 keeps
     * the button's own.
     */
    public void showDialog(Context context, String title, String content, boolean cancelable, String cancelText, String sureText, int cancelColor, int sureColor, IClickListener listener) {
        // Dismissing by back or an outside touch, when cancelable, calls the listener with neither
        // value.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(cancelable)
                .setNegativeButton(cancelText, (d, which) -> listener.onClick(0))
                .setPositiveButton(sureText, (d, which) -> listener.onClick(1))
                .show();
        // Dialog buttons exist only after show, so the colours are applied afterwards.
        if (cancelColor != 0) dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(cancelColor);
        if (sureColor != 0) dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(sureColor);
    }

    public interface IClickListener {
        void onClick(int val);
    }
}
