/*
 * Holds the server URLs that requests and image links are built from. baseUrl switches between the
 * two URLs, but Retrofit reads it only when RetrofitUtils builds its client, so resetRetrofit must
 * follow a switch.
 */
package com.chat.base.config;

/**
 * The API URL and the company-directory ("temp") URL, each ending in "/". baseUrl is the one
 * Retrofit is built on.
 */
public class WKApiConfig {
    public static String apiUrl = "";
    public static String tempUrl = "";
    public static String baseUrl = "";

    public static void setUrls(String api, String temp) {
        apiUrl = api;
        tempUrl = temp;
        baseUrl = api;
    }

    public static void initTempUrl() {
        baseUrl = tempUrl;
    }

    public static void resetUrl() {
        baseUrl = apiUrl;
    }

    public static String getShowUrl(String name) {
        // For example, name "a.png" gives apiUrl followed by "file/preview/a.png". This link and
        // the avatar link always use apiUrl, whichever baseUrl is active.
        return apiUrl + "file/preview/" + name;
    }

    public static String getAvatarUrl(String uid) {
        return apiUrl + "users/" + uid + "/avatar";
    }
}
