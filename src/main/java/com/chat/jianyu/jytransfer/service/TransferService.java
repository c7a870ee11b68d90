/*
 * Declares the Retrofit endpoints for transfers: a user lookup by uid path segment and channel_id
 * query, the wallet balance, and a transfer POST whose body is the given JSON object.
 */
package com.chat.jianyu.jytransfer.service;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;
import com.chat.jianyu.jytransfer.entity.TransferUser;
import com.chat.jianyu.jytransfer.entity.WalletInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TransferService {
    @GET("users/{uid}")
    Call<TransferUser> getUserInfo(@Path("uid") String uid, @Query("channel_id") String channelId);

    @GET("wallet/info")
    Call<WalletInfo> getWalletInfo();

    @POST("transfer/send")
    Call<CommonResponse> sendTransfer(@Body JSONObject params);
}
