/*
 * Owns the one Retrofit instance, built lazily from WKApiConfig.baseUrl on the first create. Both
 * methods are synchronized, so concurrent first calls build it only once.
 */
package com.chat.base.net;

import android.os.Handler;
import android.os.Looper;

import com.chat.base.config.WKApiConfig;
import com.chat.base.config.WKConfig;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {
    private static final RetrofitUtils instance = new RetrofitUtils();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Retrofit retrofit;

    public static RetrofitUtils getInstance() {
        return instance;
    }

    public synchronized void resetRetrofit() {
        // The interceptor reads the token on every request, so a new login applies without
        // rebuilding the client.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", WKConfig.getInstance().getToken()).build()))
                .build();
        // Posting callbacks to the main looper makes every Retrofit callback, including
        // WKBaseModel's listeners, run on the UI thread.
        retrofit = new Retrofit.Builder()
                .baseUrl(WKApiConfig.baseUrl)
                .client(client)
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public synchronized <T> T create(Class<T> service) {
        // The instance built here keeps its base URL, so resetRetrofit must be called after a URL
        // switch.
        if (retrofit == null) resetRetrofit();
        return retrofit.create(service);
    }
}
