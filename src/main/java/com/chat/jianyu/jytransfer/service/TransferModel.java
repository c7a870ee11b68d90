/*
 * Routes the transfer feature's three requests through the inherited request helper. Each call
 * asks createService for a TransferService and hands the resulting call to request together with
 * the caller's listener.
 */
package com.chat.jianyu.jytransfer.service;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.net.ICommonListener;
import com.chat.base.net.IResultListener;
import com.chat.jianyu.jytransfer.entity.TransferUser;
import com.chat.jianyu.jytransfer.entity.WalletInfo;

public class TransferModel extends WKBaseModel {
    /**
     * One shared instance is created when the class loads, and getInstance always returns it.
     */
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

    /**
     * params is sent unchanged as the JSON body of transfer/send.
     */
    public void sendTransfer(JSONObject params, ICommonListener listener) {
        request(createService(TransferService.class).sendTransfer(params), listener);
    }
}
