/*
 * Reads and writes the session, the login history and the language as strings in
 * WKSharedPreferencesUtil, with the user serialised to JSON by Gson. WKSharedPreferencesUtil must
 * be initialised before any call here. init must run before getCompany, which needs the context.
 * getUid and getToken re-read and re-parse the stored JSON on every call, so a newly saved user
 * takes effect at once, including in the token header RetrofitUtils adds to each request.
 */
package com.chat.base.config;

import android.content.Context;
import android.text.TextUtils;

import com.chat.base.entity.AccountRecordItem;
import com.chat.base.entity.CompanyConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.login.db.CompanyDB;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The current user, the login history and the language, kept in WKSharedPreferencesUtil.
 */
public class WKConfig {
    private static final WKConfig instance = new WKConfig();
    private static final String userInfoKey = "wk_user_info";
    private static final String loginHistoryKey = "wk_login_history";
    private static final String languageKey = "wk_language";
    private final Gson gson = new Gson();
    private Context context;

    public static WKConfig getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public UserInfoEntity getUserInfo() {
        String json = WKSharedPreferencesUtil.getInstance().getSP(userInfoKey);
        // Never returns null: a missing or cleared entry yields a blank UserInfoEntity whose uid
        // and token are "".
        UserInfoEntity info = TextUtils.isEmpty(json) ? null : gson.fromJson(json, UserInfoEntity.class);
        return info == null ? new UserInfoEntity() : info;
    }

    public void saveUserInfo(UserInfoEntity info) {
        WKSharedPreferencesUtil.getInstance().putSP(userInfoKey, gson.toJson(info));
    }

    public void clearInfo() {
        // Writing "" rather than removing the key makes getUserInfo fall back to the blank entity.
        WKSharedPreferencesUtil.getInstance().putSP(userInfoKey, "");
    }

    public String getUid() {
        return getUserInfo().uid;
    }

    public String getToken() {
        return getUserInfo().token;
    }

    public List<AccountRecordItem> getLoginHistoryAccount() {
        String json = WKSharedPreferencesUtil.getInstance().getSP(loginHistoryKey);
        // An absent history gives a new empty list rather than null.
        if (TextUtils.isEmpty(json)) return new ArrayList<>();
        return gson.fromJson(json, new TypeToken<List<AccountRecordItem>>() {
        }.getType());
    }

    public CompanyConfig getCompany() {
        // A new CompanyDB is created on each call, and the default company comes from its
        // queryDefault.
        return new CompanyDB(context).queryDefault();
    }

    public String getLanguage() {
        return WKSharedPreferencesUtil.getInstance().getSP(languageKey);
    }

    public void setLanguage(String language) {
        WKSharedPreferencesUtil.getInstance().putSP(languageKey, language);
    }
}
