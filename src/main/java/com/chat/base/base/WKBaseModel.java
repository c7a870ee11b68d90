/*
 * Runs Retrofit calls asynchronously and reduces every outcome to one of three listener shapes.
 * The core request turns an HTTP success into onSuccess with the body, and anything else into
 * onFail with a code and message. The two other overloads adapt that result for IResultListener
 * and ICommonListener. Callbacks run on the executor RetrofitUtils set, which is the main thread.
 */
package com.chat.base.base;

import com.chat.base.net.ICommonListener;
import com.chat.base.net.IRequestResultListener;
import com.chat.base.net.IResultListener;
import com.chat.base.net.RetrofitUtils;
import com.chat.base.net.entity.CommonResponse;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WKBaseModel {

    protected <T> T createService(Class<T> service) {
        return RetrofitUtils.getInstance().create(service);
    }

    protected <T> void request(Call<T> call, IRequestResultListener<T> listener) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body());
                    return;
                }
                // The HTTP reason phrase is the fallback, and a JSON error body with a msg
                // replaces it. For example, status 400 with {"msg":"bad"} gives onFail(400,
                // "bad"), while a missing or unparseable body keeps the phrase.
                String msg = response.message();
                try {
                    CommonResponse error = new Gson().fromJson(response.errorBody().string(), CommonResponse.class);
                    if (error != null && error.msg != null) msg = error.msg;
                } catch (Exception ignored) {
                }
                listener.onFail(response.code(), msg);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Transport failures such as no network, a timeout or a cancel report code -1 with
                // the exception's message.
                listener.onFail(-1, t.getMessage());
            }
        });
    }

    protected <T> void request(Call<T> call, IResultListener<T> listener) {
        request(call, new IRequestResultListener<T>() {
            @Override
            public void onSuccess(T result) {
                listener.onResult(200, "", result);
            }

            @Override
            public void onFail(int code, String msg) {
                listener.onResult(code, msg, null);
            }
        });
    }

    protected void request(Call<CommonResponse> call, ICommonListener listener) {
        // On success the body's msg is passed on, and on failure the error message. A successful
        // empty body passes the "" from the 200 adapter.
        request(call, (code, msg, result) -> listener.onResult(code, result == null ? msg : result.msg));
    }
}
