package com.chat.base.utils;

public class StringUtils {
    public static float StringToFloat(String str) {
        try {
            return Float.parseFloat(str);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
