/*
 * Saves the keyboard height as a decimal string under its own preferences key.
 */
package com.chat.base.config;

public class WKConstants {
    public static void setKeyboardHeight(int height) {
        WKSharedPreferencesUtil.getInstance().putSP("keyboard_height", String.valueOf(height));
    }
}
