package com.chat.jianyu.jytransfer.service;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.net.ICommonListener;
import com.chat.base.net.IRequestResultListener;
import com.chat.jianyu.jytransfer.entity.TransferUser;
import com.chat.jianyu.jytransfer.entity.WalletInfo;

import retrofit2.Call;

public class TransferModel extends WKBaseModel {
    private static final TransferModel instance = new TransferModel();

    public static TransferModel getInstance() {
        return instance;
    }

    public void getUserInfo(String uid, String channelId, IResultListener<TransferUser> listener) {
        request(createService(TransferService.class).getUserInfo(uid, channelId), listener);
    }

    public void getWalletInfo(IResultListener<WalletInfo> listener) {
        request(createService(TransferService.class).getWalletInfo(), listener);
    }

    public void sendTransfer(JSONObject params, ICommonListener listener) {
        request(createService(TransferService.class).sendTransfer(params), listener);
    }

    private <T> void request(Call<T> call, IResultListener<T> listener) {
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

    public interface IResultListener<T> {
        void onResult(int code, String msg, T data);
    }
}
