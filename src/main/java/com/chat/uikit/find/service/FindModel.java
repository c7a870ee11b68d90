/*
 * Sends a new discover entry: the caller's JSON object is posted unchanged through FindService by
 * the inherited request helper, and the reply goes to the listener.
 */
package com.chat.uikit.find.service;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.net.ICommonListener;

public class FindModel extends WKBaseModel {
    private static final FindModel instance = new FindModel();

    public static FindModel getInstance() {
        return instance;
    }

    public void addDiscover(JSONObject object, ICommonListener listener) {
        request(createService(FindService.class).addDiscover(object), listener);
    }
}
