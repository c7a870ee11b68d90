/*
 * Declares one Retrofit call that POSTs its JSON object as the body of discover.
 */
package com.chat.uikit.find.service;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FindService {
    @POST("discover")
    Call<CommonResponse> addDiscover(@Body JSONObject body);
}
