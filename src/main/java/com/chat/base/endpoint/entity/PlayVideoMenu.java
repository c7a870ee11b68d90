/*
 * Argument bundle for a play-video endpoint: the activity and view to show it from, plus the
 * title, URL and cover. messageId is the only field set after construction.
 */
package com.chat.base.endpoint.entity;

import android.app.Activity;
import android.view.View;

public class PlayVideoMenu {
    public final Activity activity;
    public final View view;
    public final String title;
    public final String url;
    public final String cover;
    public String messageId;

    public PlayVideoMenu(Activity activity, View view, String title, String url, String cover) {
        this.activity = activity;
        this.view = view;
        this.title = title;
        this.url = url;
        this.cover = cover;
    }
}
