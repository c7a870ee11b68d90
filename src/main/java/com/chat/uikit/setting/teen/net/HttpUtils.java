/*
 * Fetches a URL and maps the JSON body to the given class, reporting the outcome through
 * HttpCallback.
 */
package com.chat.uikit.setting.teen.net;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A blocking GET on the caller's thread, its JSON reply parsed with Gson.
 */
public class HttpUtils {

    public static <T> void get(String url, Class<T> clazz, HttpCallback<T> callback) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // An error status makes getInputStream throw, so it reaches onFailure; an empty body
            // makes Gson return null, which is passed to onSuccess.
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                // onSuccess runs inside the try, so any exception it throws is also reported
                // through onFailure.
                callback.onSuccess(new Gson().fromJson(reader, clazz));
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }

    public interface HttpCallback<T> {
        void onSuccess(T result);

        void onFailure(Exception e);
    }
}
