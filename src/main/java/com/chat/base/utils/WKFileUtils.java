/*
 * getName returns the text after the last "/": "/a/b.png" gives "b.png", and a path without "/"
 * comes back whole.
 */
package com.chat.base.utils;

public class WKFileUtils {
    private static final WKFileUtils instance = new WKFileUtils();

    public static WKFileUtils getInstance() {
        return instance;
    }

    public String getName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
