/*
 * Plain holder of three public strings, title, img and videoUrl, with no logic.
 */
package com.chat.uikit.setting.teen.net;

public class TeenViewedData {
    public String title;
    public String img;
    public String videoUrl;
}
