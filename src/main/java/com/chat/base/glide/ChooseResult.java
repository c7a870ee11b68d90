/*
 * One picked file, given as the absolute path of its copy in the app cache.
 */
package com.chat.base.glide;

public class ChooseResult {
    public String path;
}
